/*
 * Drives the biology reader through Robolectric as a user would, starting each screen from the
 * intent the previous screen queued and checking what it then shows. The helpers chain together:
 * launch turns the launcher's forwarded intent into the topic list, openRow clicks a row and
 * starts the article it asks for, and shown, text and starIcon read back the article's text, the
 * asset it should match and its star icon. Tests share no fields, but bookmarks live in the "star"
 * SharedPreferences, so a later screen sees what an earlier one stored. Several tests rely on the
 * asset order under "cs", with Cell.txt first, DNA.txt second and Photosynthesis.txt last.
 */
package com.obnoren.biology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Scanner;

/** Everything the app does, used from the launcher as a user would, each screen started from the intent the one before sent. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    /**
     * setup() runs the whole start-up lifecycle through resume, so returned activities already
     * have their views, adapters and listeners in place.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent sent(Activity from, Class<?> to) {
        // Takes the next queued started intent from the sender and checks its target class, so a
        // test fails at the step where navigation goes to the wrong screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static MainActivity launch() {
        Main4Activity launcher = Robolectric.buildActivity(Main4Activity.class).setup().get();
        // The launcher must finish itself once it has forwarded to the topic list.
        assertTrue(launcher.isFinishing());
        return start(MainActivity.class, sent(launcher, MainActivity.class));
    }

    private static String[] files(Activity activity) throws Exception {
        return activity.getAssets().list("cs");
    }

    private static Main2Activity openRow(MainActivity main, int row) {
        ListView list = main.findViewById(R.id.list);
        // performItemClick needs a row view, and getView with no recycled view builds one; the row
        // index also serves as the item id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return start(Main2Activity.class, sent(main, Main2Activity.class));
    }

    private static String shown(Main2Activity article) {
        return ((TextView) article.findViewById(R.id.t2)).getText().toString();
    }

    private static String text(Activity activity, String key) throws Exception {
        // The \A delimiter matches only at input start, so next() returns the whole asset as one
        // token, keeping every line break for exact comparison.
        Scanner scanner = new Scanner(activity.getAssets().open("cs/" + key)).useDelimiter("\\A");
        return scanner.next();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static int starIcon(Main2Activity article) {
        // Shadow drawables remember the resource id they were inflated from, which is how the
        // filled and outlined heart icons are told apart.
        return shadowOf(article.findViewById(R.id.bstar).getBackground()).getCreatedFromResId();
    }

    private static void search(MainActivity main, String query, int rows) throws Exception {
        main.searchView.setIconified(false);
        main.searchView.setQuery(query, false);
        // The filtered count may arrive only after results are posted to the main looper, so this
        // sleeps 10 ms and drains the looper up to 300 times (about three seconds) before the
        // final check.
        for (int i = 0; i < 300 && main.adapter.getCount() != rows; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(rows, main.adapter.getCount());
    }

    @Test
    public void launcherOpensTopicListWithARowPerArticle() throws Exception {
        MainActivity main = launch();
        String[] files = files(main);
        ListView list = main.findViewById(R.id.list);
        assertEquals(files.length, list.getAdapter().getCount());
        assertEquals("Cell.", list.getAdapter().getItem(0));
        // Row titles are file names with "txt" removed, so "Photosynthesis.txt" appears as
        // "Photosynthesis.", keeping the dot.
        assertEquals(files[files.length - 1].replace("txt", ""), list.getAdapter().getItem(files.length - 1));
    }

    @Test
    public void searchFiltersAndBackClosesItBeforeLeaving() throws Exception {
        MainActivity main = launch();
        search(main, "DN", 1);
        assertEquals("DNA.", main.adapter.getItem(0));
        search(main, "zebra", 0);
        // The first back press only closes and clears the open search; the second one finishes the
        // screen.
        main.onBackPressed();
        assertTrue(main.searchView.isIconified());
        assertEquals("", main.searchView.getQuery().toString());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rowOpensArticleWithItsLineBreaks() throws Exception {
        MainActivity main = launch();
        Main2Activity article = openRow(main, 0);
        assertEquals("Cell.txt", article.getIntent().getStringExtra("key"));
        // The "pos" extra carries the clicked row index, here 0.
        assertEquals(0, article.getIntent().getIntExtra("pos", -1));
        assertEquals(text(article, "Cell.txt"), shown(article));
        // The asset has a line break after "life.", and the view must show it as-is.
        assertTrue(shown(article).contains("life.\nEvery"));
    }

    @Test
    public void articleWithNoFileShowsNoText() {
        // Only the file key is given and no such asset exists, so the article opens with empty
        // text instead of failing.
        Intent intent = new Intent().putExtra("key", "Nothing.txt");
        assertEquals("", shown(start(Main2Activity.class, intent)));
    }

    @Test
    public void bookmarkTogglesAndShowsOnReopening() {
        MainActivity main = launch();
        Main2Activity article = openRow(main, 1);
        assertEquals(R.drawable.ic_favorite_border_black_24dp, starIcon(article));
        click(article, R.id.bstar);
        // Bookmarks are stored as keys named after the article's file in the "star" preferences.
        assertTrue(article.getSharedPreferences("star", 0).contains("DNA.txt"));
        assertEquals(R.drawable.ic_favorite_black_24dp, starIcon(article));
        // A second article opened from the same list reads the stored bookmark, so its icon starts
        // filled.
        Main2Activity again = openRow(main, 1);
        assertEquals(R.drawable.ic_favorite_black_24dp, starIcon(again));
        click(again, R.id.bstar);
        assertFalse(again.getSharedPreferences("star", 0).contains("DNA.txt"));
        assertEquals(R.drawable.ic_favorite_border_black_24dp, starIcon(again));
    }

    @Test
    public void imageAndWebSearchesLoadInWebView() {
        Main2Activity article = openRow(launch(), 0);
        click(article, R.id.bimage);
        Main5Activity images = start(Main5Activity.class, sent(article, Main5Activity.class));
        WebView web = images.findViewById(R.id.webview5);
        assertEquals("https://www.google.ru/search?q=Cell.&source=lnms&tbm=isch", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        click(article, R.id.blang);
        web = start(Main5Activity.class, sent(article, Main5Activity.class)).findViewById(R.id.webview5);
        assertEquals("https://www.google.ru/search?q=Cell.", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void switchShowsAndHidesBackNextBar() {
        Main2Activity article = openRow(launch(), 0);
        View bar = article.findViewById(R.id.linbacknext);
        assertEquals(View.GONE, bar.getVisibility());
        click(article, R.id.bswitch);
        assertEquals(View.VISIBLE, bar.getVisibility());
        click(article, R.id.bswitch);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void pagingWrapsAtBothEndsAndScrollsToTop() throws Exception {
        Main2Activity article = openRow(launch(), 0);
        String[] files = files(article);
        // An offset is set first so the later check proves paging resets the scroll to the top.
        article.findViewById(R.id.scrl).setScrollY(40);
        // Going back from the first article wraps to the last file, and going next from there
        // wraps to the first; the second button pair pages the same way.
        click(article, R.id.bforward);
        assertEquals(text(article, files[files.length - 1]), shown(article));
        assertEquals(0, article.findViewById(R.id.scrl).getScrollY());
        click(article, R.id.bnext);
        assertEquals(text(article, files[0]), shown(article));
        click(article, R.id.b2next);
        assertEquals(text(article, files[1]), shown(article));
        click(article, R.id.b2back);
        assertEquals(text(article, files[0]), shown(article));
    }

    @Test
    public void pagingAfterSearchStartsFromShownArticle() throws Exception {
        MainActivity main = launch();
        String[] files = files(main);
        search(main, "Photo", 1);
        Main2Activity article = openRow(main, 0);
        // The only match of "Photo" is the last file, so next from filtered row 0 must wrap to
        // files[0], showing paging follows the full file list and not the filtered rows.
        assertEquals("Photosynthesis.txt", files[files.length - 1]);
        click(article, R.id.b2next);
        assertEquals(text(article, files[0]), shown(article));
    }

    @Test
    public void bookmarksListOpensArticleAndPagesFromIt() throws Exception {
        MainActivity main = launch();
        shadowOf(main).clickMenuItem(R.id.mstar);
        ListView empty = start(Main3Activity.class, sent(main, Main3Activity.class)).findViewById(R.id.list3);
        assertEquals(0, empty.getAdapter().getCount());

        // Bookmarks DNA.txt, the second file, so the bookmarks list then holds one row.
        click(openRow(main, 1), R.id.bstar);
        shadowOf(main).clickMenuItem(R.id.mstar);
        Main3Activity bookmarks = start(Main3Activity.class, sent(main, Main3Activity.class));
        ListView list = bookmarks.findViewById(R.id.list3);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Main2Activity article = start(Main2Activity.class, sent(bookmarks, Main2Activity.class));
        assertEquals(text(article, "DNA.txt"), shown(article));
        // Next from DNA.txt shows files[2], so paging starts from DNA's place in the full list,
        // not from its row 0 in the bookmarks list.
        click(article, R.id.bnext);
        assertEquals(text(article, files(article)[2]), shown(article));
    }

    @Test
    public void afterPagingBookmarkAndSearchFollowShownArticle() {
        // Row 3 is the last article, so next wraps to Cell.txt; the star icon and bookmark key
        // then follow that shown article and not the one first opened.
        Main2Activity article = openRow(launch(), 3);
        click(article, R.id.bstar);
        click(article, R.id.bnext);
        assertEquals(R.drawable.ic_favorite_border_black_24dp, starIcon(article));
        click(article, R.id.bstar);
        assertTrue(article.getSharedPreferences("star", 0).contains("Cell.txt"));
        assertEquals(R.drawable.ic_favorite_black_24dp, starIcon(article));
        click(article, R.id.blang);
        // The web search URL is handed to the web screen as the "url" extra, built from the shown
        // title "Cell.".
        assertEquals("https://www.google.ru/search?q=Cell.", sent(article, Main5Activity.class).getStringExtra("url"));
    }

    @Test
    public void shareSendsStoreLink() {
        MainActivity main = launch();
        shadowOf(main).clickMenuItem(R.id.mshare);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The expected text starts with a space, so the extra must match it exactly.
        assertEquals(" https://play.google.com/store/apps/details?id=com.obnoren.biology",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bannersPauseResumeAndDestroyWithEveryScreen() {
        Main4Activity launcher = Robolectric.buildActivity(Main4Activity.class).setup().get();
        ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class, sent(launcher, MainActivity.class)).setup();
        Main2Activity article = openRow(main.get(), 0);
        click(article, R.id.bimage);
        ActivityController<Main5Activity> web =
                Robolectric.buildActivity(Main5Activity.class, sent(article, Main5Activity.class)).setup();
        // The activity's adView field must be the banner view from its own layout.
        assertSame(web.get().findViewById(R.id.adView), web.get().adView);
        // Passes if no step of the lifecycle throws, covering the banner pause, resume and destroy
        // calls.
        web.pause().resume().pause().stop().destroy();
        // openRow keeps no controller, so a new article is built from the same intent to run its
        // full lifecycle.
        Robolectric.buildActivity(Main2Activity.class, article.getIntent()).setup().pause().resume().pause().stop().destroy();
        main.pause().resume().pause().stop().destroy();
    }
}
