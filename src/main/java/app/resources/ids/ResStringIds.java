/*
 * Exposes three int constants, each given a fixed value once in the static initializer when the
 * class loads.
 */
package app.resources.ids;

public final class ResStringIds {

    public static final int firstStringId;
    public static final int secondStringId;
    public static final int thirdStringId;     

    static{ 
      firstStringId = 2131034145;
      secondStringId = 2131034195;
      thirdStringId = 2131034197;
    }
    
}
