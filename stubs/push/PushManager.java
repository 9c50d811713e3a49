package push;

import android.content.Context;

/**
 * Stand-in for the push notification SDK: {@code init} gives a Builder whose settings and
 * {@code build()} do nothing.
 */
public class PushManager {

    public static Builder init(Context context) {
        return new Builder();
    }

    /** The push settings; none of them takes effect. */
    public static class Builder {

        public Builder setListener(Listener listener) {
            return this;
        }

        public Builder setDisplayType(DisplayType displayType) {
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            return this;
        }

        public void build() {
        }
    }

    /** Listens for push events; none ever comes. */
    public interface Listener {
    }

    /** How a push is shown. */
    public enum DisplayType {
        Notification
    }
}
