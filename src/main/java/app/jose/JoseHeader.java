package app.jose;

import errors.Errors;
import json.JsonUtils;
import serial.JsonSerializer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract JOSE header.
 */
public abstract class JoseHeader implements Serializable {



	/**
	 * The algorithm (alg) parameter.
	 */
	public final RsaSha256Algorithm algorithm;
	
	
	/**
	 * The applied type (typ) parameter.
	 */
	public final JoseType type;
	
	
	/**
	 * The items in the critical list (crit) parameter.
	 */
	public final Set critical;
	
	
	/**
	 * The custom parameter names and map values.
	 */
	public final Map customParams;
	
	
	
	/**
	 * The X.509 certificate chain (x5c) parameter.
	 */
	public final List x5c;
	
	/**
	 * The key ID (kid) parameter.
	 */
	public final String keyId;
	
	
	/**
	 * Creates a new abstract JOSE header.
	 *
	 * @param algorithm The algorithm (alg) parameter.
	 * @param type      The type (typ) parameter, {@code null} if not specified.
	 */
	public JoseHeader(final RsaSha256Algorithm algorithm, final JoseType type) {

		this.algorithm = algorithm;
		
		
		this.type = type;
        // Every header built here has no crit and no x5c, shares the empty custom map, and has key
        // ID "1". Only alg and typ vary.
        critical = null;
        customParams = EMPTY_MAP;
        x5c = null;
        keyId = "1";

    }
	
	
	
	
	/**
	 * Cache for reuse.
	 */
	public static final Map EMPTY_MAP = Collections.unmodifiableMap(new HashMap());
	
	
	@Override
	public final String toString() {
	
		JsonSerializer encoder = JsonUtils.serializer;
		
		Map p = new HashMap();
		
		// The cast makes toString work only on JwsHeader instances. Any other subclass gets a
		// ClassCastException.
		JwsHeader h = (JwsHeader) this;
		// Custom
		p.putAll(h.customParams);
		// Registered
		if (h.algorithm != null)
			p.put("alg", h.algorithm.name);

		if (h.type != null)
			p.put("typ", h.type.name);

		if (h.critical != null && !h.critical.isEmpty())
			p.put("crit", new ArrayList(h.critical));

		if (h.x5c != null && !h.x5c.isEmpty()) {

			List b64X5c = new ArrayList(h.x5c.size());
			Iterator it = h.x5c.iterator();
			if (it.hasNext()) {
				throw Errors.unexpectedElement(it);
			}
			p.put("x5c", b64X5c);
		}

		if (h.keyId != null)
			p.put("kid", h.keyId);


		// b64 is written only when false, so the default of true leaves it out of the JSON.
		if (h.base64Encoded == false)
			p.put("b64", Boolean.FALSE);
		return JsonUtils.toJsonString(p);
	}
}
