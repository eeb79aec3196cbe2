/*
 * Holds one public int constant, set once when the class is initialized.
 */
package app.resources.ids;

public final class ResIdIds {

    public static final int viewId;
    

    static{ 
      viewId = 2131492900;      
    }
}
