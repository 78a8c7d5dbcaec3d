/*
 * Sets up a shape description of four corners and four edges and turns it into a
 * ShapeAppearanceModel. The constructor fills all twelve slots with defaults, setAllCornerSizes
 * may swap the four sizes for one value, and build copies the slots as they stand at that call
 * into a new model.
 */
package shape;

import common.CornerTreatment;

/**
 * Library code the minifier had merged into OidcRequest (Material's ShapeAppearanceModel.Builder;
 * topLeftCorner to leftEdge are the first-commit names of OidcRequest's twelve fields, which both
 * halves shared), in its first-commit text. The library itself is on the class path; kept here,
 * not compiled.
 */
final class OidcRequestMergedLibraryCode {
  public static final int CORNER_FAMILY_ROUNDED = 0;

  /**
   * Returns normally for any argument, null included, so it never throws.
   */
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
    // The four corners start with size 0, and among the code here only setAllCornerSizes changes
    // them.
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
   * Needs a shape-mode instance; each slot is cast to its corner, size or edge type.
   */
  public ShapeAppearanceModel build() {
    ShapeAppearanceModel builder = new ShapeAppearanceModel(0);
    // Each cast throws ClassCastException at run time if its slot holds an object of another type.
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
   * Replaces all four size slots; on a request instance this overwrites serviceKey, authOtp,
   * authLevelUri and publickey.
   */
  public void setAllCornerSizes(float cornerSize) {
    // New size objects replace the old ones, so a model already built keeps its sizes: build, then
    // setAllCornerSizes(8f), then build again gives one model with size 0 corners and one with
    // size 8.
    topLeftCornerSize = new AbsoluteCornerSize(cornerSize);
    topRightCornerSize = new AbsoluteCornerSize(cornerSize);
    bottomRightCornerSize = new AbsoluteCornerSize(cornerSize);
    bottomLeftCornerSize = new AbsoluteCornerSize(cornerSize);
  }
}
