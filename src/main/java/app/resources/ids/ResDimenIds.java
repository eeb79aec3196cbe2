/*
 * Exposes one public int constant, assigned once in the static initializer.
 */
package app.resources.ids;

public final class ResDimenIds {

    public static final int dimenId;
    

    static{ 
      dimenId = 2130771993;      
    }
    
}
