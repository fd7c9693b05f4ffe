/*
 * Lets the user pick a day from the current month or the next one and hands it back as the
 * activity result. onCreate binds views and reads the preselected year, month and day from the
 * intent extras. It then builds one MarkDate list per month and gives each list to its own
 * MarkDateAdapter. Both adapters call back onDateSelected, which writes the tapped year, month and
 * day into a result intent under the same extra keys, sets RESULT_OK and finishes. Months are
 * 1-based everywhere in this class.
 */
package com.melvebex.csh.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.melvebex.csh.R;
import com.melvebex.csh.adapter.MarkDateAdapter;
import com.melvebex.csh.model.MarkDate;
import com.melvebex.csh.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateActivity extends Activity implements MarkDateAdapter.DateClickListener {

    public static final String EXTRA_YEAR = "year";
    public static final String EXTRA_MOUTH = "mouth";
    public static final String EXTRA_DAY = "day";

    @Bind(R.id.tv_mouth_name1)
    TextView tv_mouth1;
    @Bind(R.id.tv_mouth_name2)
    TextView tv_mouth2;
    @Bind(R.id.gv_mouth1)
    GridView gv_mouth1;
    @Bind(R.id.gv_mouth2)
    GridView gv_mouth2;
    /**
     * Missing extras leave these at 0, which no built day matches, so no day starts highlighted.
     */
    private int selectedYear, selectedMonth, selectedDay;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("DateActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DateActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date);
        ButterKnife.bind(this);
        readDateFromIntent();
        initMonthViews();
    }

    private void readDateFromIntent() {
        selectedYear = getIntent().getIntExtra(EXTRA_YEAR, 0);
        selectedMonth = getIntent().getIntExtra(EXTRA_MOUTH, 0);
        selectedDay = getIntent().getIntExtra(EXTRA_DAY, 0);
    }

    private void initMonthViews() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, hence the +1. The second month is the one after the first;
        // when the first is December it wraps into January of the following year, which is why
        // mouth2 starts at 1.
        int year1 = calendar.get(Calendar.YEAR),
                year2 = year1,
                mouth1 = calendar.get(Calendar.MONTH) + 1,
                mouth2 = 1;
        if (mouth1 == 12) {
            year2 += 1;
        } else {
            mouth2 = mouth1 + 1;
        }
        // Titles read year, 年, two-digit month, 月; months below 10 get a leading zero, so 3
        // becomes 03.
        String s1 = new StringBuilder()
                .append(year1)
                .append("年")
                .append(mouth1 >= 10
                        ? String.valueOf(mouth1)
                        : "0" + mouth1)
                .append("月").toString();

        String s2 = new StringBuilder()
                .append(year2)
                .append("年")
                .append(mouth2 >= 10
                        ? String.valueOf(mouth2)
                        : "0" + mouth2)
                .append("月").toString();
        tv_mouth1.setText(s1);
        tv_mouth2.setText(s2);

        List<MarkDate> list1 = buildMonthDays(year1, mouth1);
        List<MarkDate> list2 = buildMonthDays(year2, mouth2);
        MarkDateAdapter ad1 = new MarkDateAdapter(this, list1);
        MarkDateAdapter ad2 = new MarkDateAdapter(this, list2);
        ad1.setDateClickListener(this);
        ad2.setDateClickListener(this);
        gv_mouth1.setAdapter(ad1);
        gv_mouth2.setAdapter(ad2);
    }

    /**
     * 生成日期
     */
    private List<MarkDate> buildMonthDays(int year, int month) {
        List<MarkDate> list = new ArrayList<>();
        try {

            // 获取当月总天数
            int daysCount = daysInMonth(year, month);
            // One entry per day of the month; an entry is marked clicked only when year, month and
            // day all equal the preselected ones.
            for (int i = 1; i <= daysCount; i++) {
                MarkDate date = new MarkDate(year, month, i);
                if (year == selectedYear
                        && month == selectedMonth
                        && i == selectedDay) {
                    date.setIsClicked(true);
                } else {
                    date.setIsClicked(false);
                }
                list.add(date);
            }
            // 当月的1号是星期几
            int week = DateUtil.getDayOfWeek(year, month, 1);
            // Blank entries inserted at the front push day 1 into its weekday column: a value of 3
            // adds three blanks, so day 1 sits at index 3. A value of 7 adds none.
            if (week != 7) {
                // 补全本月的空白位置
                for (int i = 0; i < week; i++) {
                    list.add(0, new MarkDate(true));
                }
            }
        } catch (Exception e) {
            // Any exception returns whatever the list held so far, possibly without the leading
            // blanks.
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Month is 1-based; any value outside 1 to 12 falls to the default and yields 30.
     */
    private int daysInMonth(int year, int month) {

        int daysCount;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysCount = 31;
                break;
            case 2:
                // 判断是否是闰年
                boolean isLeap = DateUtil.isLeapYear(year);
                daysCount = isLeap ? 29 : 28;
                break;
            default:
                daysCount = 30;
                break;
        }
        return daysCount;
    }

    /**
     * Finishing without a prior setResult leaves the caller with RESULT_CANCELED and no date.
     */
    @OnClick(R.id.tv_back)
    void back() {
        finish();
    }

    /**
     * MarkDate点击回调
     *
     * @param date 选择的日期
     */
    @Override
    public void onDateSelected(MarkDate date) {
        // The result must be set before back() finishes the screen; the extras reuse the keys the
        // caller used to pass the preselected date.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_YEAR, date.getYear());
        intent.putExtra(EXTRA_MOUTH, date.getMonth());
        intent.putExtra(EXTRA_DAY, date.getDay());
        setResult(RESULT_OK, intent);
        back();
    }
}
