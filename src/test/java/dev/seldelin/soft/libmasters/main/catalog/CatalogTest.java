/*
 * Runs MainActivity against a PostsServer listening on the port of posts_list_url and checks what
 * the catalog shows: one card per served post with title, author and button label, a tap opening
 * that post, error E115 for an empty id list, a favourite restored from preferences, and a picture
 * cleared when a card is rebound. Each test begins with serve or start, which keep the server in a
 * field that stopServer closes afterwards. forgetEarlierRuns clears the repository's last error
 * and the store's favourite ids first, since these statics outlive each test's activity.
 */
package dev.seldelin.soft.libmasters.main.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.catalog.CatalogAdapter;
import app.posts.PostStore;
import app.posts.PostsRepository;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import dev.seldelin.soft.libmasters.MainActivity;
import dev.seldelin.soft.libmasters.logic.data.Post;
import java.net.BindException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import postsserver.PostsServer;
import ws.impostor.mod.roblox.R;

/** The catalog against the stub posts server (stubs/posts-server) on this machine. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CatalogTest {
    /**
     * A relative path, so the tests expect the project root as working directory.
     */
    private static final Path DATA = Path.of("stubs/posts-server/posts.json");
    private PostsServer server;
    private MainActivity activity;

    @Before
    public void forgetEarlierRuns() {
        PostsRepository.lastError = "";
        PostStore.favoriteIds = new ArrayList<>();
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void catalogShowsEveryServedPost() throws Exception {
        JsonArray served = JsonParser.parseString(Files.readString(DATA)).getAsJsonObject().getAsJsonArray("posts");
        RecyclerView list = start(DATA, null);
        assertEquals(served.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < served.size(); i++) {
            JsonObject post = served.get(i).getAsJsonObject();
            JsonElement fields = post.get("fields");
            assertEquals(post.get("title").getAsString(), text(list, i, R.id.name));
            assertEquals(post.get("author").getAsString(), text(list, i, R.id.creator));
            // The button must read the wear label when the served post has a non-null "fields"
            // member and the play label otherwise.
            assertEquals(activity.getString(fields == null || fields.isJsonNull() ? R.string.catalog_item_play_btn : R.string.catalog_item_wear_btn), text(list, i, R.id.playBtn));
        }
    }

    @Test
    public void tapOpensThePostScreenForThatPost() throws Exception {
        RecyclerView list = start(DATA, null);
        // Position 2 has a holder because start waited until every adapter item had a laid-out
        // child.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host)).getNavController();
        assertEquals(R.id.postFragment, nav.getCurrentDestination().getId());
        Post post = (Post) nav.getCurrentBackStackEntry().getArguments().getSerializable("selected_post");
        // The post passed under "selected_post" must equal the adapter's third item, which in the
        // served data is named Knight Armor.
        assertEquals(((CatalogAdapter) list.getAdapter()).items.get(2), post);
        assertEquals("Knight Armor", post.getName());
    }

    @Test
    public void emptyIdListReportsE115() throws Exception {
        Path empty = Files.createTempFile("posts", ".json");
        Files.writeString(empty, "{\"posts\": []}");
        serve(empty);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polled because the snackbar appears only after the served empty list has been fetched
        // and handled.
        waitFor("E115 shown", () -> {
            TextView shown = activity.findViewById(R.id.snackbar_text);
            return shown != null && shown.getText().toString().contains("E115");
        });
        Files.delete(empty);
    }

    @Test
    public void favouriteRestoredFromPreferencesIsMarkedOnItsCard() throws Exception {
        RecyclerView list = start(DATA, "[1]");
        int red = activity.getColor(R.color.red);
        // With favStr "[1]" saved, the card at position 1 must turn red within the wait, while the
        // card at position 0 keeps the wine tint.
        waitFor("card 1 marked", () -> tint(list, 1) == red);
        assertEquals(activity.getColor(R.color.wine), tint(list, 0));
    }

    @Test
    public void cardReboundToAPostWithoutPicturesDropsTheEarlierPicture() throws Exception {
        RecyclerView list = start(DATA, null);
        RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(0);
        ImageView picture = card.itemView.findViewById(R.id.picture);
        waitFor("picture of post 101 shown", () -> picture.getDrawable() != null);
        // Binding position 1 into the holder that showed position 0 reuses its ImageView, so the
        // check shows whether the earlier drawable is removed; idle() runs whatever the bind
        // posted to the main looper.
        list.getAdapter().onBindViewHolder(card, 1); // post 102 has no pictures
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, picture.getDrawable());
    }

    /** Serves data, starts the app (with favStr saved when given) and waits for the loaded catalog. */
    private RecyclerView start(Path data, String favStr) throws Exception {
        serve(data);
        // Remembering the repository's value before starting lets the wait accept only a list
        // whose items object differs, one loaded during this test rather than left by an earlier
        // one.
        Object earlier = PostsRepository.posts.getValue();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Written through the not-yet-created activity before setup() runs its lifecycle, so the
        // saved value is already stored when the activity starts.
        if (favStr != null) controller.get().getPreferences(0).edit().putString("favStr", favStr).commit();
        activity = controller.setup().get();
        waitFor("catalog loaded", () -> {
            RecyclerView list = activity.findViewById(R.id.recycler);
            // Requiring childCount to equal itemCount means every card is laid out, so text() and
            // tint() find a holder at any position.
            return list != null && list.getAdapter() != null && ((CatalogAdapter) list.getAdapter()).items != earlier
                && list.getChildCount() == list.getAdapter().getItemCount();
        });
        return activity.findViewById(R.id.recycler);
    }

    private void serve(Path data) throws Exception {
        // The port comes from the app's posts_list_url resource, so the server listens where the
        // app sends its requests.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.posts_list_url)).getPort();
        long end = System.currentTimeMillis() + 60_000;
        // Retries the bind every 200 ms while the port is busy, for at most 60 s; once server is
        // set, a later call in the same test returns at once and serves nothing new.
        while (server == null) {
            try {
                server = new PostsServer(port, data);
            } catch (BindException busy) { // another build's test holds the port for a moment
                if (System.currentTimeMillis() > end) throw busy;
                Thread.sleep(200);
            }
        }
    }

    /** Runs the main looper (Volley delivers there) until the condition holds, at most 20 s. */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // Each round advances the looper 100 ms of fake time and then sleeps 20 ms of real
            // time, so replies from background threads can arrive between rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            // A false condition after 20 s fails the test with the given description.
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static int tint(RecyclerView list, int position) {
        ImageView mark = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.favMark);
        return mark.getImageTintList().getDefaultColor();
    }
}
