package app.jose;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * JSON Web Signature (JWS) header.
 */
public final class JwsHeader extends JoseHeader {




	/**
	 * The base64url encoding (b64) parameter.
	 */
	public final boolean base64Encoded;

	// Registered header parameter names; the unmodifiable view is not kept.
	static {
		Set p = new HashSet();
		// JWS & JWE JOSE
		p.add("alg");
		p.add("jku");
		p.add("jwk");
		p.add("x5u");
		p.add("x5t");
		p.add("x5t#S256");
		p.add("x5c");
		p.add("kid");
		p.add("typ");
		p.add("cty");
		p.add("crit");

		// JWS JOSE
		p.add("b64");

		Collections.unmodifiableSet(p);
	}

	


	/**
	 * Creates a new JSON Web Signature (JWS) header.
	 *
	 * @param algorithm        The algorithm ({@code alg}) parameter, must not be
	 *                         {@link Algorithm#NONE}.
	 * @param type             The type ({@code typ}) parameter, {@code null} if
	 *                         not specified.
	 */
	public JwsHeader(final RsaSha256Algorithm algorithm, final JoseType type) {

		super(algorithm, type);

		// This check runs after super has stored the algorithm. A null algorithm throws
		// NullPointerException here.
		if (algorithm.equals(Algorithm.NONE))
			throw new IllegalArgumentException("The JWS algorithm \"alg\" cannot be \"none\"");

		// Always true for headers built here, so toString never writes b64.
		base64Encoded = true;
	}

	

}
