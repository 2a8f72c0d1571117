package com.example.loginwithfacebook;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.loginwithfacebook.api_call.MySharedPrefManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.StubServer;

/** Each test starts from the seeded stub server, signed in as its first writer (asha), as sign-in would leave it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @Before
    public void signIn() throws Exception {
        if (server == null) {
            server = StubServer.start(8080);
        } else {
            server.reset();
        }
        RuntimeEnvironment.getApplication().getSharedPreferences(MySharedPrefManager.SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .edit().putInt("id", 1).putString("username", "Asha Rao").putString("gen_id", "asha").commit();
    }

    /** Runs the main looper, and its clock, until done holds (Volley and Glide answer on it). */
    public static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The next screen the activity starts, once it has. */
    protected static Intent started(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the screen the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T openStarted(Intent intent) throws ClassNotFoundException {
        return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** The view with that id (0: the row itself) in the row at that position, scrolled to once the list has it. */
    protected static View row(RecyclerView list, int position, int id) {
        waitFor(() -> {
            boolean has = list.getAdapter() != null && list.getAdapter().getItemCount() > position;
            if (has && list.findViewHolderForAdapterPosition(position) == null) {
                list.scrollToPosition(position);
            }
            return has && list.findViewHolderForAdapterPosition(position) != null;
        });
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }
}
