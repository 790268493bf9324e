// Stand-in for Minecraft's BanEntry.
package net.minecraft;

import java.util.Date;

public abstract class class_3309<T> extends class_3330<T> {
    private final String reason;

    /**
     * Dates and source are dropped here.
     */
    public class_3309(T key, Date creationDate, String source, Date expiryDate, String reason) {
        super(key);
        this.reason = reason;
    }

    public String method_14503() { return reason; }
}
