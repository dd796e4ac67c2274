package com.ralrino.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.ralrino.activity.UGUserReviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.game.GameStoreServer;

@RunWith(RobolectricTestRunner.class)
public class ReviewSubmitTest {
	private GameStoreServer server;
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void startServer() throws Exception {
		server = GameStoreServer.start();
		ServerConfig.getInstance().host = server.url;
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void aWrittenReviewIsStoredAndListedFirst() throws Exception {
		Intent intent = new Intent(context, UGUserReviewActivity.class).putExtra("adid", "1002").putExtra("reviewcue", "说说");
		UGUserReviewActivity activity = Robolectric.buildActivity(UGUserReviewActivity.class, intent).setup().get();
		((RatingBar) activity.findViewById(idOf(activity, "ux_game_userstar"))).setRating(3);
		((EditText) activity.findViewById(idOf(activity, "ux_game_edit"))).setText("画面不错 100% 推荐");
		activity.findViewById(idOf(activity, "sendup")).performClick();

		Waits.until(activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals(3, result.getIntExtra("reviewstar", 0));
		assertEquals("2", ((AppInfo) result.getSerializableExtra("review")).getStarPeopleCount());

		ListBaseResult reviews = new DataParser().getReviewList(
				AdProviderFactory.createProvider(context).loadTertiary(context, "1002", "1"));
		assertEquals("2", reviews.getTotal());
		ExtendedInfo first = (ExtendedInfo) reviews.getList().get(0);
		assertEquals("画面不错 100% 推荐", first.getContent());
		assertEquals("30", first.getScore());
	}

	private static int idOf(Context context, String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}
}
