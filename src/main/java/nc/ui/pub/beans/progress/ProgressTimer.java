/*
 * Estimates task timing from the progress reports it receives. begin records the start time, and
 * work records the cumulative amount and the mean time per unit of the latest step. The predict
 * methods turn those into remaining and total estimates, and return UNKNOWN while the total is -1.
 */
package nc.ui.pub.beans.progress;

import nc.ui.ml.NCLangRes;

/**
 * <b> 用于预估任务运行需要时间的计时器 </b>
 */
public class ProgressTimer {

	// 开始时间
	private long timeBegin = 0;

	// 总量
	private int min = 0, max = -1;

	// 完成工作量
	private int worked = 0;

	// 上一次工作的时间
	private long timeLastWork = 0;

	// 最近每次工作所花的平均时间
	private double recentMeanWorkTime = 0;

	/**
	 * 标识不能预测的常量
	 */
	public static final long UNKNOWN = -1;

	public ProgressTimer() {
	}
	

	
	public void begin()
	{
		this.timeBegin = System.currentTimeMillis();
		this.timeLastWork = timeBegin;
	}

	/**
	 * 设定总量
	 * 
	 * @param total
	 */
	public void setTotal(int total) {
		this.max = total;
	}

	/**
	 * 做了多少work
	 * 
	 * @param done
	 *            完成的work量
	 */
	public void work(int done) {
		// Returning when nothing new was done also avoids dividing by zero below.
		if (done == worked)
			return;

		long now = System.currentTimeMillis();
		long spendTime = now - timeLastWork;
		// Uses long division: 600 ms spent going from 10 to 13 units gives 200 ms per unit.
		recentMeanWorkTime = spendTime / (done - worked);
		worked = done;
		timeLastWork = now;
	}

	/**
	 * 至今为止已经逝去的时间
	 */
	public long elapsedTime() {
		return System.currentTimeMillis() - timeBegin;
	}


	/**
	 * 按最近的工作速度,预测到完成还需要等待多少时间
	 */
	public long predictLeftTime() {
		if (max == -1)
			return UNKNOWN;
		// With 200 ms per unit, a total of 100 and 13 units done, the estimate is 200*87 = 17400
		// ms.
		long predictedCompletionTime = (long) (recentMeanWorkTime * (max - worked));

		return predictedCompletionTime;
	}

	/**
	 * 至今为止,预测到完成时间一共需要等待多少时间
	 */
	public long predictWholeTime() {
		if (max == -1 || worked == 0)
			return UNKNOWN;
		long now = System.currentTimeMillis();
		long spendtime = now - timeBegin;
		// Scales the elapsed time by total over done: 800 ms for 10 of 100 units gives 8000 ms.
		long predictedCompletionTime = (int) (spendtime * (max - min) / (worked - min));

		return predictedCompletionTime;
	}

	/**
	 * 将时间转换成标签文本显示
	 * 
	 * @param period
	 *            时间段
	 * @return 标签文本
	 */
	public static String format(long period) {

		String text = "";
		if(period <= 0)
		{
			text =  NCLangRes.getInstance().getString("_beans",null, "UPP_Beans-000115", null, new String[] { "0" });
			return text;
		}
		long unitMin = 60 * 1000;
		if (period <= unitMin) {
			// Rounds up to whole seconds: 17400 ms passes 18 as the seconds argument.
			String secS = String.valueOf((int) period / 1000 + 1);

			text = NCLangRes.getInstance().getString("_beans", null,"UPP_Beans-000115", null, new String[] { secS });
			return text;
		}
		long unitHour = 60 * unitMin;
		if (period <= unitHour) {
			int min = (int) (period / unitMin);
			// 90000 ms gives 1 minute and 31 seconds, the seconds again counted one higher.
			int sec = (int) (period % unitMin / 1000) + 1;
			String minS = String.valueOf(min);
			String secS = String.valueOf(sec);
			text = NCLangRes.getInstance().getString("_beans", null,
					"UPP_Beans-000116", null, new String[] { minS, secS });
			return text;
		}

		int hour = (int) (period / unitHour);
		int min = (int) (period % unitHour / unitMin);
		// For 3900000 ms the hour is 1 and the minute is 5; a minute of 0 is passed as an empty
		// string.
		String minS = String.valueOf(min == 0 ? "" : (Object) min);
		String hourS = String.valueOf(hour);
		text =  NCLangRes.getInstance().getString("_beans", null, "UPP_Beans-000117", null, new String[] {hourS,minS});
		return text;
	}

}
