package c4;

import g3.m_2;

/**
 * Stand-in for Glide's AndroidResourceSignature (shrunk name {@code c4.a}): a key made from the
 * night mode and an application version key.
 */
public class a implements m_2 {

    private final int nightMode;
    private final m_2 applicationVersion;

    public a(int nightMode, m_2 applicationVersion) {
        this.nightMode = nightMode;
        this.applicationVersion = applicationVersion;
    }

    @Override
    public String toString() {
        return applicationVersion + "/" + nightMode;
    }
}
