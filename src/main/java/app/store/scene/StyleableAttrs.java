package app.store.scene;

/**
 * Attribute resource ids of a styleable, as listed in a generated R file.
 */
public final class StyleableAttrs {
    
    /**
     * Order is significant: a styleable's attribute indices refer to positions in this array.
     */
    public static final int[] attrIds;

    static{  
        attrIds = new int[]{16842948, 16842964, 2130903122, 2130903193, 2130903336, 2130903349, 2130903387,
                2130903395, 2130903396};
    }
    
}
