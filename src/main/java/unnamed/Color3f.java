/*
 * Mutable RGB color with public float channels, set from three values or copied from another
 * color.
 */
package unnamed;

/**
 * Color3f色彩
 *
 */
public class Color3f {

  public float r;
  public float g;
  public float b;

  public Color3f() {
    super();
    r = 0.0F;
    g = 0.0F;
    b = 0.0F;
  }

  public Color3f(float r,float g ,float b) {
    super();
    this.r = r;
    this.g = g;
    this.b = b;
  }

  public void set(float red, float green, float blue){
    this.r = red;
    this.g = green;
    this.b = blue;
  }

  /**
   * Copies the three channel values. The argument must not be null.
   */
  public void setFrom(Color3f color){
    this.r = color.r;
    this.g = color.g;
    this.b = color.b;
  }

  /**
   * These shared constants have public fields, so writing a channel on one changes it for every
   * user of that constant.
   */
  public static final Color3f WHITE 	= new Color3f(1.0F,1.0F,1.0F);
  public static final Color3f BLACK 	= new Color3f(0.0F,0.0F,0.0F);
  public static final Color3f BLUE 	= new Color3f(0.0F,0.0F,1.0F);
  public static final Color3f GREEN 	= new Color3f(0.0F,1.0F,0.0F);
  public static final Color3f RED		= new Color3f(1.0F,0.0F,0.0F);
}
