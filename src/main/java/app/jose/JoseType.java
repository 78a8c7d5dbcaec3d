package app.jose;

import java.io.Serializable;

/**
 * Declared type of JOSE object, such as {@code JWT}.
 */
public final class JoseType implements Serializable {





    /**
     * The type name (required).
     */
    public final String name;




    /**
     * Standard JOSE object type identifier for JWT (JSON Web Token).
     */
    public static final JoseType JWT = new JoseType("JWT");




    /**
     * Creates a new JOSE object type indentifier.
     *
     * @param name The name of this type.
     */
    public JoseType(final String name) {

        this.name = name;
    }




    @Override
    public final boolean equals(final Object o) {

        // Type names match ignoring case, so "jwt" equals JWT. hashCode lowercases the name to
        // stay consistent with this.
        return o instanceof JoseType &&
                this.name.equalsIgnoreCase(((JoseType)o).name);
    }




    @Override
    public final int hashCode() {

        return name.toLowerCase().hashCode();
    }




    @Override
    public final String toString() {

        return name;
    }
}
