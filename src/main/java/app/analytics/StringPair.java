/*
 * Holds two strings whose comparison depends on kind, which is fixed at construction. The
 * no-argument constructor gives kind 1, with value-based toString, equals and hashCode. The
 * three-argument constructor gives kind 0, which keeps Object's identity behaviour. first and
 * second are public and mutable, so a kind 1 pair used as a hash key must not change after
 * insertion.
 */
package app.analytics;

/**
 * 2つの文字列の組。kindが1のときは値で比較する
 */
public final class StringPair {

    public final static int DEFAULT_VALUE = 0;

    public final int kind;

    public StringPair() {
        kind = 1;
    }
    public String first;
    public String second;

    /**
     * Sets kind 0 and stores sessionInfo and authData; the token argument is not kept.
     */
    public StringPair(String token, String sessionInfo, String authData) {
        kind = DEFAULT_VALUE;
        first = sessionInfo;
        second = authData;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1: {
                String authTypeLabel = "Pair{";
                // Example: first a and second null give Pair{a null}.
                return authTypeLabel + first + " " + second + "}";
            }
            default: {
                return super.toString();
            }
        }
    }

    @Override
    public boolean equals(Object authValue) {
        switch (kind) {
            case 1: {
                // In kind 1, equality is tested only against StringPair, comparing first with first
                // and second with second.
                if(authValue instanceof StringPair) {
                    // The other pair's kind is not consulted, and a null field matches only null.
                    // Example: (a, null) equals (a, null) but not (a, b).
                    StringPair dataPair = (StringPair) authValue;
                    Object encodedPairValue = dataPair.first;
                    String stringName = first;
                    if(encodedPairValue == stringName || (encodedPairValue != null && encodedPairValue.equals(stringName))) {
                        encodedPairValue = dataPair.second;
                        stringName = second;
                        return encodedPairValue == stringName || (encodedPairValue != null && encodedPairValue.equals(stringName));
                    } else {
                        return false;
                    }
                }
                else {
                    return false;
                }
            }
            default: {
                return super.equals(authValue);
            }
        }
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 1: {
                int defaultResult = 0;
                String authLabel = first;
                int authMode = authLabel == null ? defaultResult : authLabel.hashCode();
                String securityLevel = second;
                if(securityLevel != null) {
                    defaultResult = securityLevel.hashCode();
                }
                // XOR of the two hashes, with null counted as 0. Equal first and second give 0,
                // and (a, b) and (b, a) hash alike, though equals still tells them apart.
                return authMode ^ defaultResult;
            }
            default: {
                return super.hashCode();
            }
        }
    }

}
