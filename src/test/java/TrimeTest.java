import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TrimeTest
{
	// a blank row over one row of columns, '#' is ink; the hangule part after the calls TestClass makes
	short[][] hangule(String row)
	{
		short[][] image = new short[2][row.length()];
		for(int j = 0; j < row.length(); j++)
		{
			image[0][j] = 255;
			image[1][j] = (short)(row.charAt(j) == '#' ? 0 : 255);
		}

		Trime gs = new Trime();
		gs.height = image.length;
		gs.width = row.length();
		// The back scan begins at the last column.
		gs.backTrimedWidth = gs.width - 1;
		// Two glyphs are taken from the front and four (i = 6 down to 3) from the back.
		for(int i = 0; i <= 1; i++)
			gs.trimeFowardImage(image);
		for(int i = 6; i > 2; i--)
			gs.trimeBackImage(image);
		return gs.trimeHangule(image);
	}

	@Test
	public void hanguleKeepsTheGapBetweenItsParts()
	{
		// 2 front digits, a syllable of two parts, 4 back digits
		short[][] hangule = hangule("..#.#..##.#..#.#.#.#..");

		assertEquals(1, hangule.length);
		// Columns 7 to 10, "##.#", keep the blank column between the two parts.
		assertEquals(4, hangule[0].length);
	}

	@Test
	public void hanguleOfASingleGlyphIsEmpty()
	{
		assertEquals(0, hangule("..##..").length);
	}
}
