/*
 * Wraps an IndoorBuildingDelegate and maps its layer numbers to positions in the delegate's level
 * list. On construction it points every level in that list back at this building, which is what
 * lets IndoorLevel.activate reach it. Active and default indexes are found by scanning the list
 * for the first level whose layer equals the layer number the delegate reports.
 */
package com.bratetor.android.zms.maps.model;

import com.bratetor.android.zms.maps.Delegates.IndoorBuildingDelegate;

import java.util.Iterator;
import java.util.List;

public final class IndoorBuilding
{
    private final String TAG = "IndoorBuilding";

    private IndoorBuildingDelegate delegate;

    /**
     * Sets building on each level in the delegate's list so that level can call activate back
     * through this object.
     */
    public IndoorBuilding(IndoorBuildingDelegate indoorBuildingDelegate)
    {
        super();
        delegate = indoorBuildingDelegate;
        Iterator<IndoorLevel> iterator = delegate.getIndoorLevel().iterator();
        while (iterator.hasNext())
        {
            IndoorLevel level = (IndoorLevel) iterator.next();
            level.building = this;
        }
    }

    public void activate(int levelIndex)
    {
        delegate.activate(levelIndex);
    }

    /**
     * On duplicate layers the first match wins. When the displayed layer matches no level, the
     * default index is returned instead, which can itself be -1, e.g. with an empty list.
     */
    public int getActiveLevelIndex()
    {
        int layer = delegate.getDispLayer();
        List<IndoorLevel> levels = delegate.getIndoorLevel();
        int levelIndex = -1;
        for (int i = 0; i < levels.size(); i++)
        {
            if (layer == ((IndoorLevel) levels.get(i)).layer)
            {
                levelIndex = i;
                break;
            }
        }
        if (levelIndex == -1)
            levelIndex = getDefaultLevelIndex();
        return levelIndex;
    }

    public String getBuildingName()
    {
        return delegate.getBldName();
    }

    /**
     * Returns -1 when no level has the default layer, including when the list is empty.
     */
    public int getDefaultLevelIndex()
    {
        int layer = delegate.getDefaultLayer();
        int defaultLevelIndex = -1;
        List<IndoorLevel> levels = delegate.getIndoorLevel();
        for (int i = 0; i < levels.size(); i++)
        {
            if (layer == ((IndoorLevel) levels.get(i)).layer)
            {
                defaultLevelIndex = i;
                break;
            }
        }
        return defaultLevelIndex;
    }

    public List<IndoorLevel> getLevels()
    {
        return delegate.getIndoorLevel();
    }

    public boolean isUnderground()
    {
        return delegate.isUnderground();
    }
}
