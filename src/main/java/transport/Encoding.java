/*
 * Wraps a non-null encoding name as a value object whose equality, hash and text form all come
 * from that name alone.
 */
package transport;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Encoding {
    public final String name;

    public Encoding(@NonNull String string) {
        // A null name is rejected with NullPointerException, since the @NonNull annotation is not
        // enforced at run time.
        if (string != null) {
            this.name = string;
            return;
        }
        throw new NullPointerException("name is null");
    }

    public static Encoding fromName(@NonNull String string) {
        return new Encoding(string);
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) object).name);
    }

    @Override
    public int hashCode() {
        // Equal names give equal hashes because every instance XORs with the same constant.
        return this.name.hashCode() ^ 0xF4243;
    }

    @Override
    @NonNull
    public String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
