/*
 * Holds the values of a sign-in request and turns them into three forms: a JSON object, analytics
 * event parameters and a query URI built on the authentication endpoint. fromJson reads and checks
 * each value, then hands them to the twelve-argument constructor, which stores each one in a
 * public Object field. toJson, toUri and addParams read those same fields back, so all four
 * methods must agree on which field carries which value. toJson writes every key that fromJson
 * reads, so a request can be rebuilt from its own JSON.
 */
package shape;

import app.analytics.ActivityUtils;
import app.analytics.AnalyticsEvent;

import android.net.Uri;
import android.util.Base64;

import java.security.SecureRandom;

import org.json.JSONObject;

/**
 * The sign-in SDK's RP cookie OTP request: the RP cookie authentication endpoint, the redirect URI,
 * the auth level URI, the public key and the state, and the optional prompt, service key, one-time
 * value, UI locales, gap, app and template. The slots are untyped; each method casts them to the
 * types the twelve-argument constructor sets. (The minifier had merged Material's
 * ShapeAppearanceModel.Builder into this class; that half stands in the Material library and is
 * not here.)
 */
public final class OidcRequest {

  /**
   * Holds the prompt. This field and those below are public and mutable, so a change made after
   * construction shows up in toJson, toUri and addParams.
   */
  public Object topLeftCorner;
  public Object topRightCorner;
  public Object bottomRightCorner;
  public Object bottomLeftCorner;
  public Object topLeftCornerSize;
  public Object topRightCornerSize;
  public Object bottomRightCornerSize;
  public Object bottomLeftCornerSize;
  public Object topEdge;
  public Object rightEdge;
  public Object bottomEdge;
  public Object leftEdge;

  public static OidcRequest fromJson(JSONObject json) {
    ActivityUtils.checkNotNull(json, "json cannot be null");

    // The endpoint, redirect URI, auth level URI and public key are required. The three URIs are
    // also checked for null below, while publicKey gets no further check here.
    Uri rpCookieAuthenticationEndpoint = ActivityUtils.getRequiredUri(json, "rpCookieAuthenticationEndpoint");
    Uri redirectUri = ActivityUtils.getRequiredUri(json, "redirectUri");
    Uri authLevelUri = ActivityUtils.getRequiredUri(json, "authLevelUri");
    String publicKey = ActivityUtils.getRequiredString(json, "publicKey");

    ActivityUtils.checkNotNull(rpCookieAuthenticationEndpoint, "serviceKey must be null or non-empty");
    ActivityUtils.checkNotNull(redirectUri, "redirect URI cannot be null or empty");
    ActivityUtils.checkNotNull(authLevelUri, "authLevel URI cannot be null or empty");

    SecureRandom sr1 = new SecureRandom();
    byte[] randomBytes = new byte[16];
    sr1.nextBytes(randomBytes);
    String state = Base64.encodeToString(randomBytes, 11);

    if (state != null) {
      ActivityUtils.checkNotBlank(state, "state cannot be empty if defined");
    }

    // The state passed to the constructor is the value of the JSON key state, and it must not be
    // blank.
    state = ActivityUtils.getRequiredString(json, "state");
    ActivityUtils.checkNotBlank(state, "state cannot be empty if defined");

    // Every optional value below follows the same rule: a null value reaches the constructor as
    // absent, while a non-null value must pass checkNotBlank. A stored optional is therefore
    // either null or non-blank.
    String prompt = ActivityUtils.optString(json, "prompt");
    if (prompt != null) {
      ActivityUtils.checkNotBlank(prompt, "prompt must be null or non-empty");
    }

    String serviceKey = ActivityUtils.optString(json, "serviceKey");
    if (serviceKey != null) {
      ActivityUtils.checkNotBlank(serviceKey, "serviceKey must be null or non-empty");
    }

    // The key is spelled authotp here, in toJson and as the query parameter in toUri.
    String authOtp = ActivityUtils.optString(json, "authotp");
    if (authOtp != null) {
      ActivityUtils.checkNotBlank(authOtp, "authOtp cannot be empty if defined");
    }

    String uiLocales = ActivityUtils.optString(json, "uiLocales");
    if (uiLocales != null) {
      ActivityUtils.checkNotBlank(uiLocales, "uiLocales cannot be empty if defined");
    }

    String gap = ActivityUtils.optString(json, "gap");
    if (gap != null) {
      ActivityUtils.checkNotBlank(gap, "gap cannot be empty if defined");
    }

    String app = ActivityUtils.optString(json, "app");
    if (app != null) {
      ActivityUtils.checkNotBlank(app, "app cannot be empty if defined");
    }

    String authtpl = ActivityUtils.optString(json, "authtpl");
    if (authtpl != null) {
      ActivityUtils.checkNotBlank(authtpl, "authtpl cannot be empty if defined");
    }

    // The argument order differs from the field order: prompt and state come third and fourth and
    // authLevelUri seventh. Any change here must follow the constructor's parameter list.
    return new OidcRequest(rpCookieAuthenticationEndpoint, redirectUri, prompt, state, serviceKey, authOtp,
        authLevelUri, publicKey, uiLocales, gap, app, authtpl);
  }

  /**
   * Records the endpoint, redirect URI and auth level URI, then the prompt, locales, gap, app and
   * template as they are, null included; state, publicKey, serviceKey and authOtp are not
   * recorded. When a second event is given, the prompt and template are also copied into it under
   * their own keys.
   */
  public void addParams(AnalyticsEvent event, AnalyticsEvent connStart) {
    ActivityUtils.currentMethodName();
    event.putParam("uri", ((Uri) topRightCorner).buildUpon().toString());
    event.putRedirectUri(((Uri) bottomRightCorner).toString());
    event.putParam("authLevelUri", ((Uri) bottomRightCornerSize).toString());

    String prompt = (String) topLeftCorner;
    event.putParam("prompt", prompt);
    event.putParam("uiLocales", (String) topEdge);
    event.putParam("gap", (String) rightEdge);
    event.putParam("app", (String) bottomEdge);

    String authtpl = (String) leftEdge;
    event.putParam("authtpl", authtpl);

    if (connStart != null) {
      connStart.putParam("promptConnStart", prompt);
      connStart.putParam("authtplConnStart", authtpl);
    }
    ActivityUtils.currentMethodName();
  }

  /**
   * Stores each argument without validating it; only fromJson checks the values, so a caller
   * building a request directly must keep the required URIs and strings non-null itself.
   */
  public OidcRequest(Uri rpCookieAuthenticationEndpoint, Uri redirectUri,
                     String prompt,
                     String state,
                     String serviceKey,
                     String authOtp,
                     Uri authLevelUri,
                     String publickey,
                     String uiLocales,
                     String gap,
                     String app,
                     String authtpl
                     ) {
    this.topRightCorner = rpCookieAuthenticationEndpoint;
    this.bottomRightCorner = redirectUri;
    this.bottomRightCornerSize = authLevelUri;
    this.bottomLeftCornerSize = publickey;
    this.topLeftCorner = prompt;
    this.bottomLeftCorner = state;
    this.topLeftCornerSize = serviceKey;
    this.rightEdge = gap;
    this.topEdge = uiLocales;
    this.topRightCornerSize = authOtp;
    this.bottomEdge = app;
    this.leftEdge = authtpl;
  }

  /**
   * Writes the five required values unconditionally and sends the seven optional ones through
   * putStringIfPresent. Every key matches the one fromJson reads.
   */
  public JSONObject toJson() {
    JSONObject json = new JSONObject();

    ActivityUtils.putString(json, "redirectUri", ((Uri) bottomRightCorner).toString());
    ActivityUtils.putString(json, "state", (String) bottomLeftCorner);
    ActivityUtils.putString(json, "rpCookieAuthenticationEndpoint", ((Uri) topRightCorner).toString());
    ActivityUtils.putString(json, "authLevelUri", ((Uri) bottomRightCornerSize).toString());
    ActivityUtils.putString(json, "publicKey", (String) bottomLeftCornerSize);

    ActivityUtils.putStringIfPresent(json, "prompt", (String) topLeftCorner);
    ActivityUtils.putStringIfPresent(json, "serviceKey", (String) topLeftCornerSize);
    ActivityUtils.putStringIfPresent(json, "authotp", (String) topRightCornerSize);
    ActivityUtils.putStringIfPresent(json, "uiLocales", (String) topEdge);
    ActivityUtils.putStringIfPresent(json, "gap", (String) rightEdge);
    ActivityUtils.putStringIfPresent(json, "app", (String) bottomEdge);
    ActivityUtils.putStringIfPresent(json, "authtpl", (String) leftEdge);

    return json;
  }

  /**
   * Starts from the endpoint, keeping any query it already has, then appends the required
   * parameters before the optional ones. The names redirect_uri, authlevel_uri and ui_locales
   * differ from the JSON keys, and serviceKey is not among the parameters.
   */
  public Uri toUri() {
    Uri.Builder builder = ((Uri) this.topRightCorner).buildUpon();
    builder.appendQueryParameter("redirect_uri", ((Uri) this.bottomRightCorner).toString());
    builder.appendQueryParameter("state", (String) this.bottomLeftCorner);
    builder.appendQueryParameter("authlevel_uri", ((Uri) this.bottomRightCornerSize).toString());
    builder.appendQueryParameter("publickey", (String) this.bottomLeftCornerSize);
    appendQueryParameterIfNotNull(builder, "prompt", (String) this.topLeftCorner);
    appendQueryParameterIfNotNull(builder, "authotp", (String) this.topRightCornerSize);
    appendQueryParameterIfNotNull(builder, "ui_locales", (String) this.topEdge);
    appendQueryParameterIfNotNull(builder, "gap", (String) this.rightEdge);
    appendQueryParameterIfNotNull(builder, "app", (String) this.bottomEdge);
    appendQueryParameterIfNotNull(builder, "authtpl", (String) this.leftEdge);
    return builder.build();
  }

  // The minifier had moved this helper into a Material shape class.
  private static void appendQueryParameterIfNotNull(Uri.Builder builder, String name, String value) {
    // Only null is skipped; an empty string is still appended as the name with an empty value.
    if (value != null) {
      builder.appendQueryParameter(name, value);
    }
  }

  /**
   * Leaves every field null and ignores its argument. The URI fields must be assigned before
   * toJson, toUri or addParams runs, because each of them calls methods on those URIs.
   */
  public OidcRequest(int ignored) {}
}
