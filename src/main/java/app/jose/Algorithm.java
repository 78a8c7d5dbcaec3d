package app.jose;

import java.io.Serializable;

/**
 * JSON Web Signature (JWS/JWE) algorithm {@code alg} in a JOSE (JSON Object
 * Signing and Encryption) header.
 */
public class Algorithm implements Serializable {


	/**
	 * The algorithm name (required).
	 */
	public final String name;
	
	
	/**
	 * Predefined identifier for the algorithm "none".
	 */
	public static final Algorithm NONE = new Algorithm("none");
	
	
	
	public Algorithm(final String name) {
	
		this.name = name;
	}
	
	
	
	@Override
	public final boolean equals(final Object o) {
	
		// Names are compared exactly and case-sensitively, so "RS256" and "rs256" differ. A null
		// name throws here and in hashCode.
		return o instanceof Algorithm && name.equals(((Algorithm)o).name);
	}
	
	
	
	@Override
	public final int hashCode() {
	
		return name.hashCode();
	}
	
	@Override
	public final String toString() {
	
		return name;
	}
}
