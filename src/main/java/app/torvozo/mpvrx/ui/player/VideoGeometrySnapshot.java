/*
 * Stores the two raw maps it is given, one in doubles and one in strings, without copying them.
 * Equality and hashing go by the maps' contents.
 */
package app.torvozo.mpvrx.ui.player;

import java.util.Map;

public final class VideoGeometrySnapshot {
    public final Map doubles;
    public final Map strings;

    public VideoGeometrySnapshot(Map doubles, Map strings) {
        this.doubles = doubles;
        this.strings = strings;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoGeometrySnapshot)) {
            return false;
        }
        VideoGeometrySnapshot other = (VideoGeometrySnapshot) obj;
        // Map.equals compares entries, so snapshots holding different map instances with the same
        // entries are equal. Changing a stored map later changes the result of equals and
        // hashCode.
        return this.doubles.equals(other.doubles) && this.strings.equals(other.strings);
    }

    @Override
    public final int hashCode() {
        return this.strings.hashCode() + (this.doubles.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "VideoGeometrySnapshot(doubles=" + this.doubles + ", strings=" + this.strings + ")";
    }
}
