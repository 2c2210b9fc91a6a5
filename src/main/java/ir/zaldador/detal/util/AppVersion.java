/*
 * Holds a version string of dot-separated decimal numbers and orders versions part by part as
 * integers, so equals and hashCode agree with compareTo on versions such as 1.2 and 1.2.0.
 */
package ir.zaldador.detal.util;

public class AppVersion implements Comparable<AppVersion> {

    private String version;

    public AppVersion(String version) {
        if (version == null)
            throw new IllegalArgumentException("Version can not be null");
        // Rejects empty parts, signs and letters up front, so the later split yields only digit
        // parts for parseInt.
        if (!version.matches("[0-9]+(\\.[0-9]+)*"))
            throw new IllegalArgumentException("Invalid version format");
        this.version = version;
    }

    @Override
    public int compareTo(AppVersion that) {
        if (that == null)
            return 1;
        String[] thisParts = this.getVersion().split("\\.");
        String[] thatParts = that.getVersion().split("\\.");
        // The shorter version is padded with zero parts: 1.2 against 1.2.0 compares 1,2,0 with
        // 1,2,0 and returns 0, while 1.10 against 1.9 returns 1 because 10 > 9. A part beyond int
        // range makes parseInt throw NumberFormatException.
        int length = Math.max(thisParts.length, thatParts.length);
        for (int i = 0; i < length; i++) {
            int thisPart = i < thisParts.length ? Integer.parseInt(thisParts[i]) : 0;
            int thatPart = i < thatParts.length ? Integer.parseInt(thatParts[i]) : 0;
            if (thisPart < thatPart)
                return -1;
            if (thisPart > thatPart)
                return 1;
        }
        return 0;
    }

    public final String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that)
            return true;
        if (that == null)
            return false;
        // Exact class check, so a subclass instance never equals an AppVersion.
        if (AppVersion.class != that.getClass())
            return false;
        return this.compareTo((AppVersion) that) == 0;
    }

    /**
     * Consistent with equals: trailing zero parts and leading zeros within parts are ignored.
     */
    @Override
    public int hashCode() {
        String[] parts = getVersion().split("\\.");
        int end = parts.length;
        while (end > 0 && parts[end - 1].matches("0+"))
            end--;
        int hash = 1;
        for (int i = 0; i < end; i++)
            hash = 31 * hash + parts[i].replaceFirst("^0+(?=.)", "").hashCode();
        return hash;
    }

}
