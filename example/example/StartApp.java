/*
 * The start command (README): starts the stub server, stores a signed-in writer the way sign-in
 * would (sign-in itself is not part of this app), launches the launcher, HomeActivity, under
 * Robolectric and writes what it shows to home.png.
 *     mvn -q test -Dtest=StartApp
 */
package example;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.loginwithfacebook.AppTest;
import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.activity.HomeActivity;
import com.example.loginwithfacebook.api_call.MySharedPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.start(8080);
        RuntimeEnvironment.getApplication().getSharedPreferences(MySharedPrefManager.SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .edit().putInt("id", 1).putString("username", "Asha Rao").putString("gen_id", "asha").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView discover = home.findViewById(R.id.recyclerView);
        AppTest.waitFor(() -> discover.getChildCount() > 0);
        long shown = System.currentTimeMillis() + 2_000;
        AppTest.waitFor(() -> System.currentTimeMillis() > shown);
        View root = home.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("home.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("HomeActivity is drawn in home.png");
    }
}
