package shape;

import app.analytics.ActivityUtils;
import app.analytics.AnalyticsEvent;

import common.CornerTreatment;

import android.net.Uri;
import android.util.Base64;

import java.security.SecureRandom;

import org.json.JSONObject;

/**
 * The same twelve slots hold either shape parts or OIDC request values, set by the constructor
 * used. Every method casts slots to one set's types, so calling a shape method on a request
 * instance, or the reverse, throws ClassCastException.
 */
public final class OidcRequest {

  public static final int CORNER_FAMILY_ROUNDED = 0;

  // The same slots hold either shape parts or OIDC request values, depending on the constructor.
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

  /**
   * The two endpoints, authLevelUri, publicKey and state are required; each optional string may be
   * absent but must not be blank when given.
   */
  public static OidcRequest fromJson(JSONObject json) {
    ActivityUtils.checkNotNull(json, "json cannot be null");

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

    // The state kept is the one read from JSON, and it must not be blank.
    state = ActivityUtils.getRequiredString(json, "state");
    ActivityUtils.checkNotBlank(state, "state cannot be empty if defined");

    String prompt = ActivityUtils.optString(json, "prompt");
    if (prompt != null) {
      ActivityUtils.checkNotBlank(prompt, "prompt must be null or non-empty");
    }

    String serviceKey = ActivityUtils.optString(json, "serviceKey");
    if (serviceKey != null) {
      ActivityUtils.checkNotBlank(serviceKey, "serviceKey must be null or non-empty");
    }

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

    // The order must match the twelve-argument constructor: prompt comes before state, and
    // authLevelUri follows authOtp.
    return new OidcRequest(rpCookieAuthenticationEndpoint, redirectUri, prompt, state, serviceKey, authOtp,
        authLevelUri, publicKey, uiLocales, gap, app, authtpl);
  }

  public static void validateTreatment(CornerTreatment treatment) {
    // No checks are performed for either treatment type.
    if (treatment instanceof RoundedCornerTreatment) {
      return;
    }
    if (treatment instanceof CutCornerTreatment) {
    }
  }

  /**
   * Shape mode: four rounded corners of size 0 and four plain edges.
   */
  public OidcRequest() {
    topLeftCorner = new RoundedCornerTreatment();
    topRightCorner = new RoundedCornerTreatment();
    bottomRightCorner = new RoundedCornerTreatment();
    bottomLeftCorner = new RoundedCornerTreatment();
    topLeftCornerSize = new AbsoluteCornerSize(0);
    topRightCornerSize = new AbsoluteCornerSize(0);
    bottomRightCornerSize = new AbsoluteCornerSize(0);
    bottomLeftCornerSize = new AbsoluteCornerSize(0);
    topEdge = new EdgeTreatment(0);
    rightEdge = new EdgeTreatment(0);
    bottomEdge = new EdgeTreatment(0);
    leftEdge = new EdgeTreatment(0);
  }

  /**
   * Needs a request-mode instance. connStart may be null; when given, it also receives prompt and
   * authtpl.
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
   * Request mode. Slots: topRightCorner endpoint, bottomRightCorner redirectUri,
   * bottomRightCornerSize authLevelUri, bottomLeftCornerSize publickey, topLeftCorner prompt,
   * bottomLeftCorner state, topLeftCornerSize serviceKey, topRightCornerSize authOtp, topEdge
   * uiLocales, rightEdge gap, bottomEdge app, leftEdge authtpl.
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
   * Needs a shape-mode instance; each slot is cast to its corner, size or edge type.
   */
  public ShapeAppearanceModel build() {
    ShapeAppearanceModel builder = new ShapeAppearanceModel(0);
    builder.topLeftCorner = (CornerTreatment) this.topLeftCorner;
    builder.topRightCorner = (CornerTreatment) this.topRightCorner;
    builder.bottomRightCorner = (CornerTreatment) this.bottomRightCorner;
    builder.bottomLeftCorner = (CornerTreatment) this.bottomLeftCorner;

    builder.topLeftCornerSize = (CornerSize) this.topLeftCornerSize;
    builder.topRightCornerSize = (CornerSize) this.topRightCornerSize;
    builder.bottomRightCornerSize = (CornerSize) this.bottomRightCornerSize;
    builder.bottomLeftCornerSize = (CornerSize) this.bottomLeftCornerSize;

    builder.topEdge = (EdgeTreatment) this.topEdge;
    builder.rightEdge = (EdgeTreatment) this.rightEdge;
    builder.bottomEdge = (EdgeTreatment) this.bottomEdge;
    builder.leftEdge = (EdgeTreatment) this.leftEdge;
    return builder;
  }

  /**
   * Keys match those fromJson reads, including lower-case "authotp", so the output can be read
   * back. Required values use putString, optional ones putStringIfPresent.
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
   * Replaces all four size slots; on a request instance this overwrites serviceKey, authOtp,
   * authLevelUri and publickey.
   */
  public void setAllCornerSizes(float cornerSize) {
    topLeftCornerSize = new AbsoluteCornerSize(cornerSize);
    topRightCornerSize = new AbsoluteCornerSize(cornerSize);
    bottomRightCornerSize = new AbsoluteCornerSize(cornerSize);
    bottomLeftCornerSize = new AbsoluteCornerSize(cornerSize);
  }

  /**
   * Query names differ from the JSON keys: redirect_uri, authlevel_uri, ui_locales. The five
   * required values are always appended; optional ones only when not null.
   */
  public Uri toUri() {
    Uri.Builder builder = ((Uri) this.topRightCorner).buildUpon();
    builder.appendQueryParameter("redirect_uri", ((Uri) this.bottomRightCorner).toString());
    builder.appendQueryParameter("state", (String) this.bottomLeftCorner);
    builder.appendQueryParameter("authlevel_uri", ((Uri) this.bottomRightCornerSize).toString());
    builder.appendQueryParameter("publickey", (String) this.bottomLeftCornerSize);
    CornerTreatment.appendQueryParameterIfNotNull(builder, "prompt", (String) this.topLeftCorner);
    CornerTreatment.appendQueryParameterIfNotNull(builder, "authotp", (String) this.topRightCornerSize);
    CornerTreatment.appendQueryParameterIfNotNull(builder, "ui_locales", (String) this.topEdge);
    CornerTreatment.appendQueryParameterIfNotNull(builder, "gap", (String) this.rightEdge);
    CornerTreatment.appendQueryParameterIfNotNull(builder, "app", (String) this.bottomEdge);
    CornerTreatment.appendQueryParameterIfNotNull(builder, "authtpl", (String) this.leftEdge);
    return builder.build();
  }

  /**
   * Leaves every slot null, so every other method fails until slots are assigned.
   */
  public OidcRequest(int ignored) {}
}
