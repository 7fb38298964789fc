/**
 * Cuts glyphs out of a binarized image where 0 is ink, using two column cursors: trimeFowardImage
 * takes the next run of ink columns rightward from fowardTrimedWidth, trimeBackImage the next run
 * leftward from backTrimedWidth, and each moves its cursor past its run. trimeHangule then returns
 * the ink left between the cursors, with blank rows cut by trimeNumber. Callers set height, width
 * and backTrimedWidth before trimming.
 */
public class Trime
{
	public String imagedata_directory;
	public int height;
	public int width;
	public int fowardTrimedWidth;
	public int backTrimedWidth;

	public Trime()
	{
		this.imagedata_directory = null;
		this.height = 0;
		this.width = 0;
		this.fowardTrimedWidth = 0;
		this.backTrimedWidth = 0;
	}

	boolean inkColumn(short[][] image, int column)
	{
		for(int i = 0; i < image.length; i++)
			if(image[i][column] == 0)
				return true;
		return false;
	}

	boolean inkRow(short[][] image, int row)
	{
		for(int j = 0; j < image[0].length; j++)
			if(image[row][j] == 0)
				return true;
		return false;
	}

	// the columns from start, step by step, count of them
	short[][] columns(short[][] image, int start, int step, int count)
	{
		// Copies this.height rows, not image.length; a step of -1 reads leftward.
		short[][] result = new short[this.height][count];

		for(int i = 0; i < this.height; i++)
			for(int j = 0; j < count; j++)
			{
				result[i][j] = image[i][start + j * step];
			}

		return result;
	}

	public short[][] trimeFowardImage(short[][] image)
	{
		int start = this.fowardTrimedWidth;
		while(start < this.width && !inkColumn(image, start))
			start++;

		int end = start;
		while(end < this.width && inkColumn(image, end))
			end++;

		// The cursor stops just past the run: ink at columns 2 and 4 gives run 2 with cursor 3,
		// then run 4 with cursor 5.
		this.fowardTrimedWidth = end;
		return columns(image, start, 1, end - start);
	}// trimeFowardImage

	public short[][] trimeBackImage(short[][] image)
	{
		int start = this.backTrimedWidth;
		while(start >= 0 && !inkColumn(image, start))
			start--;

		int end = start;
		while(end >= 0 && inkColumn(image, end))
			end--;

		this.backTrimedWidth = end;
		// Columns come out right to left; with no ink left, start is -1 and the count is 0.
		return columns(image, start, -1, start - end);
	}// trimeBackImage

	public short[][] reflect(short[][] image)
	{
		short[][] result = new short[image.length][image[0].length];

		for(int i = 0; i < image.length; i++)
			for(int j = 0; j < image[0].length; j++)
			{
				result[i][j] = image[i][image[0].length - 1 - j];
			}

		return result;
	}// reflect

	public short[][] trimeNumber(short[][] image)
	{
		int top = 0;
		while(top < image.length && !inkRow(image, top))
			top++;

		int bottom = image.length - 1;
		while(bottom > top && !inkRow(image, bottom))
			bottom--;

		// Rows are the input's own arrays; with no ink row, top equals length and the result is
		// empty.
		short[][] result = new short[bottom - top + 1][];
		for(int i = top; i <= bottom; i++)
			result[i - top] = image[i];

		return result;
	}// trimeNumber

	public short[][] trimeHangule(short[][] image)
	{
		int left = this.fowardTrimedWidth;
		while(left < this.backTrimedWidth && !inkColumn(image, left))
			left++;

		int right = this.backTrimedWidth;
		while(right > left && !inkColumn(image, right))
			right--;

		return trimeNumber(columns(image, left, 1, Math.max(right - left + 1, 0)));
	}// trimeHangule
};
