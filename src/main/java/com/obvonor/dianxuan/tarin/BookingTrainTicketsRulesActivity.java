/*
 * Booking-rules screen made of seven collapsible sections. Each header row has a content layout,
 * an arrow image and a boolean open flag. Clicking a row toggles the content's visibility,
 * animates the arrow between 0 and 90 degrees and flips the flag. intiView marks every section
 * closed, and the back image finishes the activity.
 */
package com.obvonor.dianxuan.tarin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.ui.base.MyBaseActivity;

//预定规则
public class BookingTrainTicketsRulesActivity extends MyBaseActivity {
    //确认说明
    @BindView(R.id.statement_img)
    ImageView statement_img;
    @BindView(R.id.statement_rlt)
    RelativeLayout statement_rlt;
    @BindView(R.id.statement_llt)
    LinearLayout statement_llt;
    //验证说明
    @BindView(R.id.verification_img)
    ImageView verification_img;
    @BindView(R.id.verification_explain_rlt)
    RelativeLayout verification_explain_rlt;
    @BindView(R.id.verification_explain_llt)
    LinearLayout verification_explain_llt;
    //取票说明
    @BindView(R.id.get_img)
    ImageView get_img;
    @BindView(R.id.get_ticket_explain_rlt)
    RelativeLayout get_ticket_explain_rlt;
    @BindView(R.id.get_ticket_explain_llt)
    LinearLayout get_ticket_explain_llt;
    //购买说明
    @BindView(R.id.buy_img)
    ImageView buy_img;
    @BindView(R.id.buy_ticket_rlt)
    RelativeLayout buy_ticket_rlt;
    @BindView(R.id.buy_ticket_llt)
    LinearLayout buy_ticket_llt;
    //退票说明
    @BindView(R.id.refund_img)
    ImageView refund_img;
    @BindView(R.id.refund_ticket_rlt)
    RelativeLayout refund_ticket_rlt;
    @BindView(R.id.refund_ticket_llt)
    LinearLayout refund_ticket_llt;
    //退票手续费
    @BindView(R.id.refund_charge_img)
    ImageView refund_charge_img;
    @BindView(R.id.refund_ticket_charge_rlt)
    RelativeLayout refund_ticket_charge_rlt;
    @BindView(R.id.refund_ticket_charge_llt)
    LinearLayout refund_ticket_charge_llt;
    //签转规范
    @BindView(R.id.refund_alter_adjust_img)
    ImageView refund_alter_adjust_img;
    @BindView(R.id.refund_alter_adjust_rlt)
    RelativeLayout refund_alter_adjust_rlt;
    @BindView(R.id.refund_alter_adjust_llt)
    LinearLayout refund_alter_adjust_llt;
    /**
     * true means the section is expanded. Each flag has to match its content layout's visibility,
     * or the next tap hides a section that is already hidden.
     */
    private boolean statement;
    private boolean verification;
    private boolean getTicket;
    private boolean buyTickets;
    private boolean refunTicket;
    private boolean refundServiceCharge;
    private boolean refunAlterAdujst;
    @BindView(R.id.back_img)
    ImageView back_img;

    /**
     * Marks every section collapsed, so the first tap on any row expands it.
     */
    @Override
    protected void intiView() {
        super.intiView();
        verification = false;
        getTicket = false;
        buyTickets = false;
        refunTicket = false;
        refundServiceCharge = false;
        refunAlterAdujst = false;
        statement = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_booking_train_tickets_rules;
    }

    /**
     * Seven section header rows plus back_img all route here. A row missing from this list would
     * never toggle.
     */
    @OnClick({R.id.get_ticket_explain_rlt, R.id.verification_explain_rlt, R.id.buy_ticket_rlt, R.id.statement_rlt, R.id.refund_ticket_rlt, R.id.refund_ticket_charge_rlt, R.id.refund_alter_adjust_rlt, R.id.back_img})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.get_ticket_explain_rlt:
                // Example: with getTicket false, a tap shows the content, rotates the arrow to 90
                // and sets the flag true. The next tap hides it, rotates back to 0 and sets it
                // false.
                if (getTicket) {
                    get_ticket_explain_llt.setVisibility(View.GONE);
                    // rotation animates to an absolute angle, so repeated taps swing between 0 and
                    // 90 instead of adding up.
                    get_img.animate().rotation(0);
                } else {
                    get_ticket_explain_llt.setVisibility(View.VISIBLE);
                    get_img.animate().rotation(90);
                }
                // Flipping after the branch makes the next tap take the other branch.
                getTicket = !getTicket;
                break;
            // Same toggle for the verification section, with the verification flag.
            case R.id.verification_explain_rlt:
                if (verification) {
                    verification_explain_llt.setVisibility(View.GONE);
                    verification_img.animate().rotation(0);
                } else {
                    verification_explain_llt.setVisibility(View.VISIBLE);
                    verification_img.animate().rotation(90);
                }
                verification = !verification;
                break;
            // Same toggle for the statement section, with the statement flag.
            case R.id.statement_rlt:
                if (statement) {
                    statement_llt.setVisibility(View.GONE);
                    statement_img.animate().rotation(0);
                } else {
                    statement_llt.setVisibility(View.VISIBLE);
                    statement_img.animate().rotation(90);
                }
                statement = !statement;
                break;
            // Same toggle for the buying section, with the buyTickets flag.
            case R.id.buy_ticket_rlt:
                if (buyTickets) {
                    buy_ticket_llt.setVisibility(View.GONE);
                    buy_img.animate().rotation(0);
                } else {
                    buy_ticket_llt.setVisibility(View.VISIBLE);
                    buy_img.animate().rotation(90);
                }
                buyTickets = !buyTickets;
                break;
            // Same toggle for the refund section, with the refunTicket flag.
            case R.id.refund_ticket_rlt:
                if (refunTicket) {
                    refund_ticket_llt.setVisibility(View.GONE);
                    refund_img.animate().rotation(0);
                } else {
                    refund_ticket_llt.setVisibility(View.VISIBLE);
                    refund_img.animate().rotation(90);
                }
                refunTicket = !refunTicket;
                break;
            // The alteration-adjust row is tracked by refunAlterAdujst.
            case R.id.refund_alter_adjust_rlt:
                if (refunAlterAdujst) {
                    refund_alter_adjust_llt.setVisibility(View.GONE);
                    refund_alter_adjust_img.animate().rotation(0);
                } else {
                    refund_alter_adjust_llt.setVisibility(View.VISIBLE);
                    refund_alter_adjust_img.animate().rotation(90);
                }
                refunAlterAdujst = !refunAlterAdujst;
                break;
            // The refund-charge row is tracked by refundServiceCharge; its arrow is
            // refund_charge_img.
            case R.id.refund_ticket_charge_rlt:
                if (refundServiceCharge) {
                    refund_ticket_charge_llt.setVisibility(View.GONE);
                    refund_charge_img.animate().rotation(0);
                } else {
                    refund_ticket_charge_llt.setVisibility(View.VISIBLE);
                    refund_charge_img.animate().rotation(90);
                }
                refundServiceCharge = !refundServiceCharge;
                break;
            // Leaves the rules screen.
            case R.id.back_img:
                finish();
                break;
        }
    }
}
