public class Cut
{
	// 255 where a pixel is greater than the threshold, 0 (ink) elsewhere
	public short[][] greater(short[][] image, int threshold)
	{
		// Assumes a rectangular, non-empty image, because the width is taken from the first row.
		short[][] result = new short[image.length][image[0].length];

		for(int i = 0; i < image.length; i++)
			for(int j = 0; j < image[0].length; j++)
			{
				// A pixel equal to the threshold counts as ink.
				if(image[i][j] > threshold)
					result[i][j] = 255;
				else
					result[i][j] = 0;
			}

		return result;
	}// greater

	// without rows at the top and the bottom and columns at the left and the right
	public short[][] cutImage(short[][] image, int rows, int columns)
	{
		// For example, a 10x20 image cut by 1 row and 2 columns gives 8x16. A cut more than half a
		// side gives a negative size and throws.
		short[][] result = new short[image.length - 2 * rows][image[0].length - 2 * columns];

		for(int i = 0; i < result.length; i++)
			for(int j = 0; j < result[0].length; j++)
			{
				result[i][j] = image[i + rows][j + columns];
			}

		return result;
	}// cutImage
};
