/*
 * Static argument guards that throw NullPointerException for a null value or
 * IllegalArgumentException for a non-positive int, and five shared converter instances built once,
 * with fixed constructor arguments, when the class loads.
 */
package app.check;

import support.Asn1Integer;
import support.FourConverter;
import support.FourConverterAlt;
import support.OneConverter;
import support.ZeroConverter;

public abstract class Preconditions
{
    public static void checkNotNull(Object value, String message)
    {
        if (value == null)
            throw new NullPointerException(message);
    }

    public static void checkPositive(String name, int value)
    {
        // Zero fails too: checkPositive("size", 0) throws with the message "size > 0 required but
        // it was 0".
        if (value <= 0)
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
    }

    public static final ZeroConverter zeroConverter = new ZeroConverter(4);
    public static final OneConverter oneConverter = new OneConverter(1);
    public static final Asn1Integer threeConverter = new Asn1Integer(3);
    public static final FourConverter fourConverter = new FourConverter(4);
    public static final FourConverterAlt fourConverterAlt = new FourConverterAlt(4);

}
