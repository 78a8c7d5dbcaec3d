/*
 * Mutable holder for where OcspFetchThread sends its request: the URL, its string form, the port,
 * the path and whether a path was given.
 */
package app.ocsp;

import java.net.URL;

public final class RequestTarget {

	/*
	 * フィールド
	 */
	public String urlString;
	public URL    url;
	public int	   port;
	public String path;
	public boolean hasPath;

	/*
	 * コンストラクタ
	 */
	public RequestTarget(){
		super();
	}

}
