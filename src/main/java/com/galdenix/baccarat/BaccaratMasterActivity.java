/*
 * Drives a screen that tracks results and suggests stakes. Each tap records one of three result
 * codes, and from the sixth result on each new result also gets a forecast of the next one and a
 * stake. The record, forecast and stake lists are kept in step: forecast k and stake k belong to
 * record k+6. Every change redraws two result grids, the statistics and the forecast panel from
 * these lists. Startup runs the welcome dialog, then the guide, then capital entry; the capital
 * sets the base stake and the win and loss limits, and ending a round writes its total through
 * RecordDBHelper before clearing the lists.
 */
package com.galdenix.baccarat;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdenix.baccarat.provider.RecordColumns;
import com.galdenix.baccarat.provider.RecordDBHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;

public class BaccaratMasterActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Result codes stored in mRecords and mForecasts; RES_G entries are skipped when drawing
	 * columns, settling stakes and counting misses.
	 */
	private static final int RES_E = -1;
	private static final int RES_R = 0;
	private static final int RES_B = 1;
	private static final int RES_G = 2;

	private String mPageName = "BaccaratMasterActivity";
	/**
	 * Gates entry beyond six results and decides whether the forecast panel shows the forecast;
	 * every round restart or reset clears it.
	 */
	private boolean mStarted = false;

	private ArrayList<Integer> mRecords = new ArrayList<Integer>();
	/**
	 * Forecast k is for record k+6; the last entry is the open forecast for the result not yet
	 * entered.
	 */
	private ArrayList<Integer> mForecasts = new ArrayList<Integer>();
	/**
	 * Snapshots used to replay forecasts after an undo: resultClone is the record list as of the
	 * last freshly made forecast, and forecastClone is the forecast list as it stood before the
	 * first undo.
	 */
	private ArrayList<Integer> resultClone;
	private ArrayList<Integer> forecastClone;
	/**
	 * Stake for each forecast, kept the same length as mForecasts.
	 */
	private ArrayList<Integer> mBets = new ArrayList<Integer>();

	private int mCapital = 0;
	/**
	 * mBaseBet is derived from mCapital by setCapital; mWinMoney sums the totals of earlier rounds
	 * since the last reset.
	 */
	private int mBaseBet = 0;
	private int mWinMoney = 0;

	/**
	 * Stake multipliers, indexed by the number of consecutive wrong forecasts modulo 4.
	 */
	private int mMultiple[] = new int[] { 1, 3, 7, 15 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.master_activity_layout);

		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.updateOnlineConfig(this);

		init();
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onPageStart(mPageName);
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd(mPageName);
		MobclickAgent.onPause(this);
	}

	private void init() {
		findViewById(R.id.result_btn_0).setOnClickListener(this);
		findViewById(R.id.result_btn_1).setOnClickListener(this);
		findViewById(R.id.result_btn_2).setOnClickListener(this);
		findViewById(R.id.result_btn_3).setOnClickListener(this);
		findViewById(R.id.button_entry_capital).setOnClickListener(this);
		findViewById(R.id.button_restart).setOnClickListener(this);
		findViewById(R.id.button_start).setOnClickListener(this);

		findViewById(R.id.button1).setOnClickListener(this);
		findViewById(R.id.button2).setOnClickListener(this);
		findViewById(R.id.button3).setOnClickListener(this);

		showWelcomeInfo();

	}

	/**
	 * The dialog is not cancelable, so its only exit is the button that opens capital entry.
	 */
	private void showGuide() {
		new AlertDialog.Builder(this).setCancelable(false).setTitle(R.string.tips_how_to_start)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						entryCapital();
					}
				}).show();
	}

	private void setCapital(int capital) {
		mCapital = capital;
		// Integer division first rounds down to whole multiples of 5000: 12,000 gives 12000 / 5000
		// = 2, so the base stake is 200. entryCapital keeps capital at 5000 or above, so the base
		// stake is at least 100.
		mBaseBet = mCapital / 5000 * 100;
		TextView tv = (TextView) findViewById(R.id.text_capital);
		tv.setText(String.format(getString(R.string.status_capital), mCapital));
	}

	private void startGame() {
		mStarted = true;
		// Redraws the panel so that an existing forecast and its stake show at once.
		refreshForecast();
	}

	private void refreshResult() {
		// 刷新结果牌路
		refreshBigRoad();
		refreshBeadRoad();

		// 刷新记录统计
		refreshStatistics();
	}

	private void showNotice(int resourceId) {
		new AlertDialog.Builder(this).setTitle(resourceId)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}).show();
	}

	/**
	 * 竖方向上的地址书路
	 */
	private void refreshBigRoad() {
		// A grid of 50 columns by 6 rows; cell index column*6+row is also the child index in
		// resultRridLayout2. Each cell holds the number of the run that owns it, or -1 when free,
		// and the whole grid is rebuilt from mRecords on every call.
		int[] grid = new int[300];
		for (int i = 0; i < grid.length; i++) {
			grid[i] = -1;
		}

		ViewGroup vg2 = (ViewGroup) findViewById(R.id.resultRridLayout2);
		final int max = mRecords.size();

		// c is the code of the current run and x is its column number; a change of code starts a
		// new run one column to the right, and at most 49 runs fit.
		int c = -1;// 填充记录
		int x = -1;
		int yy = 0;
		int xx = 0;
		fill: for (int i = 0; i < max; i++) {
			final int res = mRecords.get(i);
			if (res == RES_G) {// 和，不填充
				continue;
			}

			if (c != res) {// 分列
				c = res;
				x++;
				if (x >= 49) {
					showNotice(R.string.record_max);
					return;
				}
				// Forces the top cell of the new run's column to count as free, so the run starts
				// there.
				grid[x * 6] = -1;
			}
			// Each record searches from the top of its run's column, moving past cells it cannot
			// use.
			yy = 0;
			xx = x;

			findCell: do {
				if (xx >= 49) {
					showNotice(R.string.record_max);
					return;
				}

				int idx = xx * 6 + yy;
				if (grid[idx] == -1) {// 空位，填充
					ImageView iv = (ImageView) vg2.getChildAt(idx);

					int resourceId = R.drawable.result_e;
					int fore = res;
					// Before any forecast exists, fore equals res, so the cell gets the win image.
					// After that, a record is drawn as win or lose by whether forecast i-6 matched
					// it.
					if (mForecasts.size() > 0 && i >= 6) {
						fore = mForecasts.get(i - 6);
					}
					switch (res) {
					case RES_R:
						if (fore == res) {
							resourceId = R.drawable.result_r_win;
						} else {
							resourceId = R.drawable.result_r_lose;
						}
						break;
					case RES_B:
						if (fore == res) {
							resourceId = R.drawable.result_b_win;
						} else {
							resourceId = R.drawable.result_b_lose;
						}
						break;
					case RES_G:
						break;
					}
					iv.setImageResource(resourceId);
					// Marks the cell as owned by run x and moves to the next record through the
					// labelled continue.
					grid[idx] = x;
					continue fill;
				} else {// 已占用，寻找下一个位置
					// Above the bottom row, the run goes down while the next cell is free or its
					// own; if the cell below belongs to another run, it turns right on the same
					// row. On the bottom row it extends right when the next cell there is free or
					// its own. Example: a run of eight starting in an empty column fills rows 0 to
					// 5, then row 5 of the next two columns.
					if (yy < 5) {// 先下
						int downId = grid[xx * 6 + yy + 1];
						if (downId != -1 && downId != x) {// 再右
							// When the run turns right from the top row, the top cell of the next
							// column is freed unless this run already holds it.
							if (yy == 0) {// 关闭路线
								int rightId = grid[(xx + 1) * 6];
								if (rightId != x) {
									grid[(xx + 1) * 6] = -1;
								}
							}

							xx += 1;
							continue findCell;
						}
						yy += 1;
					} else {
						int rightId = grid[(xx + 1) * 6 + yy];
						if (rightId != -1 && rightId != x) {// 右侧被其他列占用
							continue findCell;
						}
						xx += 1;
					}
					continue findCell;
				}
			} while (xx < 49);
			// Reached when the search walks past column 48; after the notice, cells not yet
			// painted keep their earlier images.
			showNotice(R.string.record_max);
			return;
		}

		// 未填充的地方填空
		for (int i = 0; i < grid.length; i++) {
			// Only cells still free are reset to the blank image; filled cells were painted during
			// the search.
			if (grid[i] == -1) {
				ImageView iv = (ImageView) vg2.getChildAt(i);
				iv.setImageResource(R.drawable.result_e);
			}
		}
	}

	/**
	 * 刷新结果统计
	 */
	private void refreshStatistics() {
		// Recomputes all counts from mRecords on every call and then checks the limits, so any
		// result entered can open one of the limit dialogs.
		TextView tv = (TextView) findViewById(R.id.textView1);
		int round = mRecords.size();
		tv.setText(String.format(getString(R.string.status_round), round));

		tv = (TextView) findViewById(R.id.textView2);
		int bankerCount = 0;
		for (int record : mRecords) {
			if (record == RES_R) {
				bankerCount++;
			}
		}
		tv.setText(String.format(getString(R.string.status_banker), bankerCount));

		tv = (TextView) findViewById(R.id.textView3);
		int player = 0;
		for (int record : mRecords) {
			if (record == RES_B) {
				player++;
			}
		}
		tv.setText(String.format(getString(R.string.status_player), player));

		tv = (TextView) findViewById(R.id.textView4);
		int draw = 0;
		for (int record : mRecords) {
			if (record == RES_G) {
				draw++;
			}
		}
		tv.setText(String.format(getString(R.string.status_draw), draw));

		int totalMarkExcludeDraw = getRoundWin();
		tv = (TextView) findViewById(R.id.text_round_win);
		tv.setText(String.format(getString(R.string.status_round_win), totalMarkExcludeDraw));

		if (totalMarkExcludeDraw >= 0) {
			tv.setTextColor(Color.RED);
		} else {
			tv.setTextColor(0xffb0d53e);
		}

		// 单轮盈利，达到最大10倍位，则提示调整位
		if (totalMarkExcludeDraw >= mBaseBet * 10) {
			// With a base stake of 100, this fires once the round total reaches 1000. The dialog's
			// only button restarts the round, which carries the total into mWinMoney.
			changePlaceTips();
		}

		// Running total: the earlier rounds since the last reset plus the current round.
		int totalMarkToday = mWinMoney + totalMarkExcludeDraw;
		tv = (TextView) findViewById(R.id.text_total_win);
		tv.setText(String.format(getString(R.string.status_total_win), totalMarkToday));

		if (totalMarkToday >= 0) {
			tv.setTextColor(Color.RED);
		} else {
			tv.setTextColor(0xffb0d53e);
		}

		Log.e("totalMarkToday:" + totalMarkToday);
		// 赢翻倍，则提示保存数据，要求道友帮助
		if (totalMarkToday >= mCapital) {
			// Reaching plus or minus the entered capital opens a dialog whose OK saves the round
			// and zeroes the running total; with capital 10,000 this happens at 10,000 or -10,000.
			doubleWinTips();
		} else if (totalMarkToday <= -mCapital) {
			loseTips();
		}
	}

	/**
	 * 横向地址书路
	 */
	private void refreshBeadRoad() {
		// Paints one cell per record in entry order, ties included, and blanks the rest; records
		// beyond the number of cells are not shown.
		ViewGroup vg = (ViewGroup) findViewById(R.id.resultRridLayout1);

		int max = mRecords.size();
		int childCount = vg.getChildCount();
		for (int i = 0; i < childCount; i++) {
			ImageView iv = (ImageView) vg.getChildAt(i);

			int resourceId = R.drawable.result_e;
			if (i < max) {
				final int res = mRecords.get(i);
				switch (res) {
				case RES_R:
					resourceId = R.drawable.result_r;
					break;
				case RES_B:
					resourceId = R.drawable.result_b;
					break;
				case RES_G:
					resourceId = R.drawable.result_g;
					break;
				}
			}
			iv.setImageResource(resourceId);

		}
	}

	public void onClick(View v) {
		// The first three result buttons map to the three codes in order; result_btn_3 undoes the
		// last entry.
		switch (v.getId()) {
		case R.id.result_btn_0:
			pushRecord(RES_R);
			break;
		case R.id.result_btn_1:
			pushRecord(RES_B);
			break;
		case R.id.result_btn_2:
			pushRecord(RES_G);
			break;
		case R.id.result_btn_3:
			popRecord();
			break;
		case R.id.button_entry_capital:

			entryCapital();
			break;
		case R.id.button1:
			Utils.shareMsg(this);
			break;
		case R.id.button2:
			startActivity(new Intent(this, RecordActivity.class));
			break;
		case R.id.button3:
			break;
		case R.id.button_restart:
			restartRoundTips();
			break;
		case R.id.button_start:
			startGame();
			break;
		}
	}

	/**
	 * 添加记录
	 */
	private void pushRecord(int record) {
		// Up to six results can be entered before the game starts; the seventh and later need
		// mStarted.
		if (mRecords.size() < 6 || mStarted) {
			// addForecast must run after the add, because it reads the new record count and the
			// last record.
			mRecords.add(record);
			addForecast();
			refreshResult();
		} else {
			showNotice(R.string.tips_dialog_start);
		}
	}

	/**
	 * 移除记录
	 */
	private void popRecord() {
		// The matching forecast and stake are dropped as well, so forecast k still belongs to
		// record k+6; with no records the call only redraws.
		if (mRecords.size() > 0) {
			mRecords.remove(mRecords.size() - 1);
			removeForecast();
		}
		refreshResult();
	}

	/**
	 * 产生预测
	 */
	private void addForecast() {
		// Forecasts start with the sixth record, so once there are n records (n at least 6) there
		// are n-5 forecasts.
		if (mRecords.size() >= 6) {
			Log.e("addForecast");

			// The stake is computed before the new forecast is added; getBetMoney only reads
			// forecasts whose results are already recorded.
			final int bet = getBetMoney();

			if (forecastClone == null) {

				// After a tie the previous forecast is repeated; otherwise one of the two codes is
				// picked at random with even odds.
				if (mRecords.get(mRecords.size() - 1) == RES_G && mForecasts.size() > 0) {
					int fore = mForecasts.get(mForecasts.size() - 1);
					mForecasts.add(fore);
				} else {
					int random = Math.random() > .5 ? RES_B : RES_R;
					mForecasts.add(random);
				}
				mBets.add(bet);

				// Saves the result sequence this fresh forecast was made for, to compare against
				// when replaying.
				resultClone = (ArrayList<Integer>) mRecords.clone();
			} else {
				// isSame holds when the current records are a prefix of resultClone, that is, when
				// undone results were entered again unchanged.
				boolean isSame = true;
				if (mRecords.size() > resultClone.size()) {
					isSame = false;
				} else {
					for (int i = 0; i < mRecords.size(); i++) {
						if (mRecords.get(i) != resultClone.get(i)) {
							isSame = false;
						}
					}
				}

				// Example: after undoing from 8 records to 7 and entering the same eighth result
				// again, targetIndex is 2, so the forecast saved at index 2 is reused instead of a
				// new random one.
				final int targetIndex = mRecords.size() - 6;
				if (isSame && targetIndex < forecastClone.size()) {
					int history = forecastClone.get(targetIndex);
					mForecasts.add(history);
					mBets.add(bet);
				} else {
					// Any difference, or running past the end of the snapshot, drops the snapshot,
					// so later forecasts are fresh until the next undo.
					forecastClone = null;

					int random = Math.random() > .5 ? RES_B : RES_R;
					mForecasts.add(random);
					mBets.add(bet);
				}
			}
		}
		refreshForecast();
	}

	/**
	 * 移除预测
	 */
	private void removeForecast() {
		if (mForecasts.size() > 0) {

			// The snapshot is taken only on the first undo after fresh forecasting, so repeated
			// undos keep the longest forecast list for replay.
			if (forecastClone == null) {
				forecastClone = (ArrayList<Integer>) mForecasts.clone();
			}

			mForecasts.remove(mForecasts.size() - 1);
			// mBets is kept the same length as mForecasts; getRoundWin indexes both together.
			mBets.remove(mBets.size() - 1);
		}
		refreshForecast();
	}

	/**
	 * 刷新预测
	 */
	private void refreshForecast() {
		ImageView iv = (ImageView) findViewById(R.id.forecast_bg);
		TextView tv = (TextView) findViewById(R.id.forecast_text);
		TextView tv2 = (TextView) findViewById(R.id.bet_text);

		// Three states: no forecast yet; a forecast exists but the game is not started; and
		// started, which shows the open forecast and the stake getBetMoney gives for it.
		if (mForecasts.size() > 0) {
			if (mStarted) {
				int fore = mForecasts.get(mForecasts.size() - 1);
				tv.setVisibility(View.VISIBLE);
				if (fore == RES_B) {
					iv.setImageResource(R.drawable.button_bg_b);
					tv.setText(R.string.win_b);
				} else {// R
					iv.setImageResource(R.drawable.button_bg_r);
					tv.setText(R.string.win_r);
				}
				tv2.setText(String.format(getString(R.string.tips), getBetMoney()));
			} else {// 未开启
				iv.setImageResource(R.drawable.button_bg_g);
				tv.setVisibility(View.GONE);
				tv2.setText(R.string.tips_start);
			}
		} else {// 记录不足
			iv.setImageResource(R.drawable.button_bg_g);
			tv.setText("");
			tv.setVisibility(View.GONE);
			tv2.setText(R.string.tips_record_not_enought);
		}
	}

	/**
	 * 获取下注筹码/总盈利
	 */
	private int getRoundWin() {
		int bets = 0;
		// Settles every forecast except the last, whose result is not entered yet, pairing
		// forecast i with record i+6; ties neither win nor lose. Example: stakes of 100 and 300,
		// with the first forecast right and the second wrong, give 100 - 300 = -200. With no
		// forecasts the loop does not run and the result is 0.
		int max = mForecasts.size() - 1;
		for (int i = 0; i < max; i++) {
			int result = mRecords.get(i + 6);
			if (result != RES_G) {
				int forecast = mForecasts.get(i);
				int win = forecast == result ? 1 : -1;

				int bet = mBets.get(i);
				bets += bet * win;
			}
		}
		return bets;
	}

	/**
	 * 下注
	 */
	private int getBetMoney() {
		// Counts consecutive wrong forecasts, walking back from the latest record, skipping ties
		// and stopping at the first right one or at record index 6. Example with a base of 100:
		// two misses give mMultiple[2] = 7, so 700; four straight misses wrap 4 % 4 to 0, and the
		// stake falls back to 100.
		int mult = 0;
		int index = mRecords.size() - 1;
		while (index >= 6) {
			int record = mRecords.get(index);
			if (record == RES_G) {// 和
				index--;
				continue;
			}

			int forecast = mForecasts.get(index - 6);
			Log.e("forecast:" + forecast + "  record:" + record + "   index:" + index + "  win:"
					+ ((forecast == record) ? "win" : "lose"));
			if (record == forecast) {// 中
				break;
			}

			mult++;
			index--;
		}

		mult = mult % 4;
		return mMultiple[mult] * mBaseBet;
	}

	/**
	 * 欢迎信息
	 */
	private void showWelcomeInfo() {
		View welcomeView = LayoutInflater.from(this).inflate(R.layout.welcome_dialog_layout, null);
		TextView tv = (TextView) welcomeView.findViewById(R.id.textView1);

		Date date = new Date();
		// The shown count is 700 before hour 9 of the local day and 1000 otherwise, plus a random
		// value from 0 to 99.
		int base = date.getHours() < 9 ? 700 : 1000;
		int random = (int) (Math.random() * 100);

		tv.setText(String.format(getString(R.string.online_count), base + random));

		// Not cancelable; OK leads to the guide and then to capital entry.
		new AlertDialog.Builder(this).setCancelable(false).setView(welcomeView)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						showGuide();
					}
				}).show();
	}

	/**
	 * 资本
	 */
	private void entryCapital() {
		final View textEntryView = LayoutInflater.from(this).inflate(R.layout.alert_dialog_text_entry, null);

		new AlertDialog.Builder(this).setCancelable(false).setTitle(R.string.capital).setView(textEntryView)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						EditText et = (EditText) textEntryView.findViewById(R.id.entry_capital);
						String text = et.getText().toString();
						// Empty, unparsable or out-of-range input reopens the dialog, so it
						// repeats until a capital from 5000 to 1,000,000 is accepted.
						if (text.length() > 0) {
							int capital;
							try {
								capital = Integer.valueOf(text);
							} catch (NumberFormatException e) {
								entryCapital();
								return;
							}
							if (capital >= 5000 && capital <= 1000000) {
								setCapital(capital);
								Log.e("entry:" + text);
							} else {
								entryCapital();
							}
						} else {
							entryCapital();
						}
					}
				}).show();
	}

	/**
	 * 重新开始(并记录上一轮结果)
	 */
	private void restartRound() {
		// The round total is read and saved before the lists are replaced, since getRoundWin reads
		// them; the total is then added to the running total.
		int record = getRoundWin();
		saveRoundRecord(record);

		mWinMoney += record;
		mRecords = new ArrayList<Integer>();
		mForecasts = new ArrayList<Integer>();
		mBets = new ArrayList<Integer>();

		mStarted = false;
		refreshResult();
		refreshForecast();
	}

	/**
	 * Same as restartRound, except that after the round is saved the running total is zeroed
	 * instead of increased.
	 */
	private void resetRound() {
		int record = getRoundWin();
		saveRoundRecord(record);

		mWinMoney = 0;
		mRecords = new ArrayList<Integer>();
		mForecasts = new ArrayList<Integer>();
		mBets = new ArrayList<Integer>();

		mStarted = false;
		refreshResult();
		refreshForecast();
	}

	private void saveRoundRecord(int record) {
		// Each row stores the current time in milliseconds and the round total, which
		// RecordAdapter later reads back.
		ContentValues values = new ContentValues();
		values.put(RecordColumns.DATE, System.currentTimeMillis());
		values.put(RecordColumns.RECORD, record);

		RecordDBHelper.getInstance(this).insert(values);
	}

	/**
	 * 重新开始（提示）
	 */
	private void restartRoundTips() {
		// The round restarts only on OK; cancel leaves all state unchanged.
		new AlertDialog.Builder(this).setTitle(R.string.tips_restart)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						restartRound();
					}
				}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}).show();
	}

	/**
	 * 变换方位提示
	 */
	private void changePlaceTips() {
		// Not cancelable and has a single button, so reaching the round limit always ends in a
		// restart that keeps the running total.
		new AlertDialog.Builder(this).setCancelable(false).setTitle(R.string.tips_win_max)
				.setPositiveButton(R.string.start_new_round, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						restartRound();
					}
				}).show();
	}

	private void doubleWinTips() {
		// OK resets the running total; the share button leaves state as it is, so the next result
		// can open this dialog again while the total stays at or above the capital.
		new AlertDialog.Builder(this).setTitle(R.string.tips_win_enought)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						resetRound();
					}
				}).setNegativeButton(R.string.share_title, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						Utils.shareMsg(BaccaratMasterActivity.this);
					}
				}).show();
	}

	private void loseTips() {
		// OK saves the round and zeroes the running total.
		new AlertDialog.Builder(this).setTitle(R.string.tips_lose)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						resetRound();
					}
				}).show();
	}

}
