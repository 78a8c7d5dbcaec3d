/*
 * Describes one floor of an indoor building by layer number, floor code and name. It derives a
 * short floor label from the floor code once, at construction. Its building field is set by
 * IndoorBuilding, and activate forwards this level's layer to that building.
 */
package com.bratetor.android.zms.maps.model;

public final class IndoorLevel
{
    private final String TAG = "IndoorLevel";
    /**
     * Package-visible so IndoorBuilding can set it. It is null until then, so activate needs it
     * set first.
     */
    protected IndoorBuilding building;
    protected int floor;
    protected int layer;
    private String m_name;
    protected String name;
    private String m_shortName = "";

    public IndoorLevel(int layer, int floor, String name)
    {
        super();
        this.layer = layer;
        this.floor = floor;
        this.name = name;
        m_name = name;

        m_shortName = Value2String(floor);
    }

    // Builds a short floor label such as "3F", "B1F", "M2F" or "RF"
    private String Value2String(int ThisFloor)
    {
        String s = "";
        // The code 9999 alone becomes "RF".
        if (ThisFloor == 9999)
        {
            s = "R";
        }
        else
        {
            // Floor codes are read in tenths: 30 gives "3F", and -10 gives "B1F". 25 gives 2, and
            // its nonzero remainder raises that to 3 with "M", so "M3F". -15 gives "MB2F", and 0
            // gives "0F".
            int floorNumber = Math.abs(ThisFloor / 10);
            boolean isMezz = false;
            if (Math.abs(ThisFloor % 10) > 0)
            {
                floorNumber = floorNumber + 1;
                isMezz = true;
            }
            if (isMezz == true)
            {
                s = s + "M";
            }
            if (ThisFloor < 0)
            {
                s = s + "B";
            }
            s = s + floorNumber;
        }

        s = s + "F";
        return s;
    }

    /**
     * Passes this level's layer number, not its list position, to IndoorBuilding.activate.
     */
    public void activate()
    {
        building.activate(layer);
    }

    public String getName()
    {
        return m_name;
    }

    public String getShortName()
    {
        return m_shortName;
    }
}
