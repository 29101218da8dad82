/*
 * Int-backed enumeration of texture slots, written as a class with fixed instances rather than a
 * Java enum. Each constant stores a name for toString and an int for swigValue, and swigToEnum
 * turns an int back into its instance. Values follow declaration order, so OpaqueTexture is 0 and
 * TextureCount is 10, the number of constants before it.
 */
package com.evredor.clayhuntfree.swig;

public final class TextureName {
  public final static TextureName OpaqueTexture = new TextureName("OpaqueTexture");
  public final static TextureName OpaqueTexture2 = new TextureName("OpaqueTexture2");
  public final static TextureName OpaqueTexture3 = new TextureName("OpaqueTexture3");
  public final static TextureName CoreArcheryPromoTexture = new TextureName("CoreArcheryPromoTexture");
  public final static TextureName AlphaTexture = new TextureName("AlphaTexture");
  public final static TextureName AlphaTexture2 = new TextureName("AlphaTexture2");
  public final static TextureName AlphaTexture3 = new TextureName("AlphaTexture3");
  public final static TextureName MenuTexture = new TextureName("MenuTexture");
  public final static TextureName StringTexture = new TextureName("StringTexture");
  public final static TextureName FreeTexture = new TextureName("FreeTexture");
  public final static TextureName TextureCount = new TextureName("TextureCount");

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public String toString() {
    return swigName;
  }

  @SuppressWarnings("unused")
  public static TextureName swigToEnum(int swigValue) {
    // Fast path: when a value equals its array position, as every value does here, the index finds
    // the constant at once (7 gives MenuTexture). Otherwise a linear scan runs, and values such as
    // -1 or 11 end in the exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TextureName.class + " with value " + swigValue);
  }

  /**
   * Static fields start at their default 0, so the constants above take 0, 1, 2 and so on from
   * swigNext before its own initializer runs.
   */
  private TextureName(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TextureName(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TextureName(String swigName, TextureName swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Built after the constants in textual order, so every slot is filled; swigNext below is reset
   * to 0 only after all instances exist.
   */
  private static TextureName[] swigValues = { OpaqueTexture, OpaqueTexture2, OpaqueTexture3, CoreArcheryPromoTexture, AlphaTexture, AlphaTexture2, AlphaTexture3, MenuTexture, StringTexture, FreeTexture, TextureCount };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
