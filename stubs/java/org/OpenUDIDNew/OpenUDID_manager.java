/* Replacement for the OpenUDID library: an id made once per process. */
package org.OpenUDIDNew;

import java.security.SecureRandom;

public class OpenUDID_manager {

    private static String openUDID;

    public static synchronized String getOpenUDID() {
        if (openUDID == null) {
            openUDID = String.format("%016x", new SecureRandom().nextLong());
        }
        return openUDID;
    }
}
