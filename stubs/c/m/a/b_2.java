// Stand-in for the obfuscated permission library (c.m.a.*): asks for runtime permissions through
// the activity's ActivityResultRegistry and answers one Boolean (all granted or not).
package c.m.a;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

public class b_2 {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final FragmentActivity activity;

    public b_2(FragmentActivity activity) {
        this.activity = activity;
    }

    public Request n(String... permissions) {
        return new Request(permissions);
    }

    public interface Callback {
        void accept(Boolean granted) throws Throwable;
    }

    public class Request {
        private final String[] permissions;

        Request(String[] permissions) {
            this.permissions = permissions;
        }

        public void u(Callback callback) {
            ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
            holder[0] = activity.getActivityResultRegistry().register(
                    "c.m.a.permission#" + NEXT_KEY.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        holder[0].unregister();
                        boolean granted = !result.isEmpty() && !result.containsValue(false);
                        try {
                            callback.accept(granted);
                        } catch (Throwable t) {
                            throw new RuntimeException(t);
                        }
                    });
            holder[0].launch(permissions);
        }
    }
}
