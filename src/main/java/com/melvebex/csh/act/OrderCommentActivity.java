/*
 * Lets the user rate an order with stars and an optional comment. The order id, name and picture
 * arrive as Intent extras and fill the header, and the chosen star count decides whether the
 * comment box shows and with which hint. commit hands the rating to the OrderPresenter, whose
 * outcome comes back through onCommentSuccess or onCommentFailed. On success an OrderChangeEvent
 * is broadcast and the screen closes.
 */
package com.melvebex.csh.act;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.melvebex.csh.R;
import com.melvebex.csh.event.OrderChangeEvent;
import com.melvebex.csh.listener.RefreshView;
import com.melvebex.csh.mvp.BaseMvpRxActivity;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.presenter.OrderPresenter;
import com.melvebex.csh.transform.CircleBorderTransformation;
import com.melvebex.csh.util.DensityUtil;

import org.greenrobot.eventbus.EventBus;

public class OrderCommentActivity extends BaseMvpRxActivity implements RatingBar.OnRatingBarChangeListener, RefreshView {

    @Bind(R.id.et_comment) EditText et_comment;
    @Bind(R.id.iv_head) ImageView   iv_head;
    @Bind(R.id.tv_name) TextView    tv_name;
    @Bind(R.id.rb_star) RatingBar   mRatingBar;
    private String                  name;
    
    public static final String      EXTRA_PIC      = "pic";
    private int                     orderId;
    public static final String      EXTRA_ORDER_ID = "orderId";
    private String                  picUrl;
    public static final String      EXTRA_NAME     = "name";
    
    @Override
    protected MvpPresenter createPresenter() {
        // commit casts getPresenter() to OrderPresenter, so any override of createCommentPresenter
        // must still return one.
        return createCommentPresenter();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OrderCommentActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OrderCommentActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        // readIntentExtras must run before initViews, which displays name and picUrl; a missing
        // order id becomes 0.
        readIntentExtras();
        initViews();
    }

    private void readIntentExtras() {
        orderId = getIntent().getIntExtra(EXTRA_ORDER_ID, 0);
        name = getIntent().getStringExtra(EXTRA_NAME);
        picUrl = getIntent().getStringExtra(EXTRA_PIC);
    }

    private void initViews() {
        mRatingBar.setOnRatingBarChangeListener(this);
        tv_name.setText(name);
        Glide.with(this).load(picUrl).placeholder(R.drawable.default_user_header).error(R.drawable.default_user_header).crossFade()
                .transform(new CircleBorderTransformation(this)).into(iv_head);
    }

    protected OrderPresenter createCommentPresenter() {
        return new OrderPresenter(this, this);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // A user rating of 2.5 shows the low-rating hint and 3.0 shows the high one. A zero
        // rating, or any change not made by the user, hides the box.
        if (fromUser && (rating > 0) && (rating < 3)) {
            et_comment.setVisibility(View.VISIBLE);
            et_comment.setHint(R.string.hint_comment_3down);
        } else if (fromUser && rating >= 3) {
            et_comment.setVisibility(View.VISIBLE);
            et_comment.setHint(R.string.hint_comment_3up);
        } else {
            et_comment.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @OnClick(R.id.tv_back)
    void back() {
        finish();
    }
    
    @OnClick(R.id.tv_commit)
    void commit() {
        // The float rating is truncated, so 2.5 stars submits 2, while 0.5 becomes 0 and is
        // refused with a toast.
        int star = (int) mRatingBar.getRating();
        if (star == 0) {
            Toast.makeText(this, R.string.star_is_null, Toast.LENGTH_SHORT).show();
        } else {
            // The trimmed text is sent even when the box is hidden, so it may be empty or left
            // over from earlier input.
            String message = et_comment.getText().toString().trim();
            ((OrderPresenter) getPresenter()).submitReview(orderId, star, message);
        }
    }

    @Override
    public void onCommentSuccess() {
        DensityUtil.showToast(R.string.play_star_success);
        EventBus.getDefault().post(new OrderChangeEvent());
        // back() only finishes, so the screen closes after the event has been posted.
        back();
    }

    @Override
    public void onCommentFailed() {
        DensityUtil.showToast(R.string.play_star_error);
    }

}
