/*
 * Compiles each part of a rule once, at construction, into a Pattern or a port number, and leaves
 * null for any part that accepts anything, so matching code only has to test the non-null fields.
 * regexFromPattern does the quoting for every compiled part.
 */
package app.skb;

import java.util.regex.Pattern;

/**
 * One rule of a white list, split by UrlWhiteList.addRule into scheme, host, port and path; a part
 * left null or "*" matches anything. A host "*.example" also matches its subdomains. A path may end
 * in a fragment route ("/list#!/news"): the part after '#' is then matched against the URL's
 * fragment. In paths and fragments "*" stands for any text.
 */
public final class UrlRule {
    public final Pattern schemePattern;
    public final Pattern hostPattern;
    public final Integer port;
    public final Pattern pathPattern;
    public final Pattern fragmentPattern;

    public UrlRule(String scheme, String host, String port, String path) {
        // Scheme and host compare case-insensitively, while the path and fragment patterns below
        // are compiled without that flag and so are case-sensitive.
        this.schemePattern = scheme == null || "*".equals(scheme)
            ? null : Pattern.compile(regexFromPattern(scheme, false), Pattern.CASE_INSENSITIVE);
        if (host == null || "*".equals(host)) {
            this.hostPattern = null;
        } else if (host.startsWith("*.")) {
            // For "*.example.com" the regex is an optional run of labels ending in a dot, followed
            // by "example\.com", so both "example.com" and "a.b.example.com" fit.
            this.hostPattern = Pattern.compile("([a-z0-9.-]*\\.)?" + regexFromPattern(host.substring(2), false), Pattern.CASE_INSENSITIVE);
        } else {
            this.hostPattern = Pattern.compile(regexFromPattern(host, false), Pattern.CASE_INSENSITIVE);
        }
        // Integer.valueOf throws NumberFormatException for a port that is not a decimal number, so
        // such a rule cannot be built.
        this.port = port == null || "*".equals(port) ? null : Integer.valueOf(port, 10);
        String pathPart = path;
        String fragmentPart = null;
        // Only the first '#' splits: "/list#!/news" gives path "/list" and fragment "!/news", and
        // any later '#' stays in the fragment.
        if (path != null && path.indexOf('#') >= 0) {
            pathPart = path.substring(0, path.indexOf('#'));
            fragmentPart = path.substring(path.indexOf('#') + 1);
        }
        this.pathPattern = pathPart == null || pathPart.isEmpty() || "/*".equals(pathPart)
            ? null : Pattern.compile(regexFromPattern(pathPart, true));
        this.fragmentPattern = fragmentPart == null || "*".equals(fragmentPart)
            ? null : Pattern.compile(regexFromPattern(fragmentPart, true));
    }

    /** Quotes the regex characters of a rule part; with wildcards, each "*" becomes ".*". */
    private static String regexFromPattern(String pattern, boolean allowWildcards) {
        String toReplace = "\\.[]{}()^$?+|";
        StringBuilder regex = new StringBuilder();
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == '*' && allowWildcards) {
                regex.append('.');
            } else if (toReplace.indexOf(c) > -1) {
                regex.append('\\');
            }
            regex.append(c);
        }
        return regex.toString();
    }
}
