/*
 * Provides one int constant, assigned a fixed value during class initialization.
 */
package app.resources.ids;

public final class ResLayoutIds {

    public static final int layoutId;
    

    static{ 
      layoutId = 2130903133;      
    }
    
}
