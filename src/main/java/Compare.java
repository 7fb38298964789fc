/*
 * Recognises a single plate character by template matching: an input gray-level matrix is scored
 * pixel by pixel against stored JPEG templates, and the best-scoring template wins. compareSize
 * stores the overlapping height and width in the public fields, and compareImage fills matchPoint
 * from that overlap. compareNumber and compareHangul call compareImage once per template and read
 * matchPoint right after each call. These fields are overwritten on every comparison, so they only
 * reflect the latest call.
 */
import com.conv2.imageGS.Exception.ImageGSException;
import com.conv2.imageGS.IMGFileIO.IMGFileIO;

import java.io.File;

public class Compare
{
	public Compare()
	{
		this.width = 0;
		this.height = 0;
		this.pixelNum = 0;
		this.matchPoint = 0;
	}

	public int width;
	public int height;
	public int pixelNum;
	/**
	 * Score of the last compareImage call: plus one per equal pixel and minus two per differing or
	 * unreadable pixel, so it can go negative.
	 */
	public int matchPoint;

	/**
	 * Takes the smaller height and the smaller width of the two matrices, so compareImage only
	 * visits the common top-left region; width is read from row 0 only.
	 */
	public void compareSize(short[][] original, short[][] tempImage)
	{
	  	int originalWidth = 0;
		int originalHeight = 0;
		int tempImageWidht = 0;
		int tempImageHeight = 0;

		// A null array or one with no rows makes the lookup of row 0 throw, and the fixed size 73
		// by 30 is used instead of failing.
		try
		{
		originalHeight = original.length;
		originalWidth = original[0].length;
		}
		catch(Exception e)
		{
			originalHeight = 73;
			originalWidth = 30;
		}
		
		try
		{
		tempImageHeight =  tempImage.length;
		tempImageWidht = tempImage[0].length;
		}
		catch(Exception e)
		{
			tempImageHeight = 73;
			tempImageWidht = 30;
		}
			

		// Example: a 70 by 32 input against a 73 by 30 template gives height 70 and width 30.
		if(originalHeight <= tempImageHeight)
		{
			this.height = originalHeight;
		}
		else
		{
			this.height = tempImageHeight;
		}

		if(originalWidth <= tempImageWidht)
		{
			this.width = originalWidth;
		}
		else
		{
			this.width = tempImageWidht;
		}
		
	  }// void compareSize

	/**
	 * Scores the two matrices over their common region. Example: 9 overlapping pixels, 7 equal and
	 * 2 different, give 7 - 2*2 = 3.
	 */
	public void compareImage(short[][] original, short[][] tempImage)
	{
		compareSize(original,tempImage);

		int i =0; 
		int j = 0; 

		// The reset is needed because callers reuse one instance across many templates.
		this.matchPoint = 0;

		for(i = 0; i < this.height; i++)
			for(j = 0; j < this.width; j++)
			{
			// A row shorter than the width taken from row 0, or a null matrix under the fallback
			// size, throws here and counts as a mismatch instead of aborting the comparison.
			try
				{
				if(original[i][j] == tempImage[i][j])
					this.matchPoint++;
				else
					this.matchPoint  -= 2;
				}

			catch (Exception e)
				{
					this.matchPoint  -= 2;
			    }
			}// for
		
		
	}// void compareImage

	/**
	 * Returns the digit 0 to 9 whose template num/<digit>.jpg under the working directory scores
	 * highest against the input.
	 */
	public int compareNumber(short[][] original) throws ImageGSException
	{
		int result = 0;
		int max = 0;
	
		int i = 0;

		short[][] temp = null;
		IMGFileIO img = new IMGFileIO();	
		
		// The absolute path of a relative name is the working directory plus that name; cutting
		// the ten characters of readme.txt leaves the directory with its trailing separator, e.g.
		// /app/readme.txt becomes /app/.
		File f = new File("readme.txt");  	
		
		String path = f.getAbsolutePath();
		int length = path.length()-10;
			
		path = path.substring(0,length);
	
		String imagedata_directory = path + "num/";
		
		for( i = 0; i <= 9 ; i++)
		{
			String orig_frame = i + ".jpg";
			String absolute_orig_read_frame = imagedata_directory + orig_frame;
			img.readFileName(absolute_orig_read_frame);
			temp = img.getGrayChannel();
			
			compareImage(original,temp);

			// The first template seeds the best score while max stays 0, so a later template
			// replaces it only with a strictly higher score, and ties keep the lower digit.
			if(i == 0)
				result = this.matchPoint;

			if(result < this.matchPoint)
			{
				result = this.matchPoint;
				max = i;	
			}	

			// Once the best score passes 2000, the remaining templates are skipped and the current
			// best is returned.
			if(result > 2000)
				break;

		}
	
		return max;
	}

	/**
	 * Two-stage lookup: the first loop picks a group from templates 1_.jpg to 4_.jpg, and the
	 * second picks one of fourteen templates <group>_<n>.jpg in that group. The pair then selects
	 * a syllable from the table below: the group fixes the vowel and the second index fixes the
	 * initial consonant.
	 */
	public String compareHangul(short[][] original) throws ImageGSException
	{
		String resultHan = null;
		int i = 0;
		int max = 0;
		int max2 = 0;
		int result = 0;

		short[][] temp = null;
		IMGFileIO img = new IMGFileIO();	
		
		File f = new File("readme.txt");  	
		
		String path = f.getAbsolutePath();
		int length = path.length()-10;
			
		path = path.substring(0,length);

		String imagedata_directory = path + "Han/";
		
		for( i = 1; i <= 4 ; i++)
		{
			String orig_frame = i + "_.jpg";
			String absolute_orig_read_frame = imagedata_directory + orig_frame;
			img.readFileName(absolute_orig_read_frame);
			temp = img.getGrayChannel();
			
			compareImage(original,temp);

			// Seeding at i == 1 also sets max, so max always ends in 1 to 4 and the second loop
			// always has a group to read.
			if(i == 1)
			{
				result = this.matchPoint;
				max = i;
			}

			if(result < this.matchPoint)
			{
				result = this.matchPoint;
				max = i;	
			}	

			if(result > 2000)
				break;

		}

		// result is reseeded at i == 1 here, so the score from the first stage does not carry
		// over.
		for( i = 1; i <= 14 ; i++)
		{
			String orig_frame = max + "_" + i + ".jpg";
			String absolute_orig_read_frame = imagedata_directory + orig_frame;
			img.readFileName(absolute_orig_read_frame);
			temp = img.getGrayChannel();
			
			compareImage(original,temp);

			if(i == 1)
			{
				result = this.matchPoint;
				max2 = i;
			}

			if(result < this.matchPoint)
			{
				result = this.matchPoint;
				max2 = i;
			}
			
			if(result > 2000)
				break;
		}

		// After the loops, max is in 1 to 4 and max2 is in 1 to 14, so every pair reaches a case
		// and resultHan is set.
		switch(max)
		{
			case 1:
				switch(max2)
				{
					case 1:	resultHan = "가";	break;
					case 2:	resultHan = "나";	break;	
					case 3: resultHan = "다";	break;
					case 4: resultHan = "라";	break;
					case 5:	resultHan = "마";	break;
					case 6:	resultHan = "바";	break;
					case 7: resultHan = "사";	break;
					case 8: resultHan = "아";	break;
					case 9: resultHan = "자";	break;
					case 10: resultHan = "차";	break;
					case 11: resultHan = "카";	break;
					case 12: resultHan = "타";	break;
					case 13: resultHan = "파";	break;
					case 14: resultHan = "하";	break;
				}// inner switch
			break;

			case 2:
				switch(max2)
				{
					case 1:	resultHan = "거";	break;
					case 2:	resultHan = "너";	break;	
					case 3: resultHan = "더";	break;
					case 4: resultHan = "러";	break;
					case 5:	resultHan = "머";	break;
					case 6:	resultHan = "버";	break;
					case 7: resultHan = "서";	break;
					case 8: resultHan = "어";	break;
					case 9: resultHan = "저";	break;
					case 10: resultHan = "처";	break;
					case 11: resultHan = "커";	break;
					case 12: resultHan = "터";	break;
					case 13: resultHan = "퍼";	break;
					case 14: resultHan = "허";	break;
				}// inner switch
			break;

			case 3:
				switch(max2)
				{
					case 1:	resultHan = "구";	break;
					case 2:	resultHan = "누";	break;	
					case 3: resultHan = "두";	break;
					case 4: resultHan = "루";	break;
					case 5:	resultHan = "무";	break;
					case 6:	resultHan = "부";	break;
					case 7: resultHan = "수";	break;
					case 8: resultHan = "우";	break;
					case 9: resultHan = "주";	break;
					case 10: resultHan = "추";	break;
					case 11: resultHan = "쿠";	break;
					case 12: resultHan = "투";	break;
					case 13: resultHan = "푸";	break;
					case 14: resultHan = "후";	break;
				}// inner switch
			break;


			case 4:
				switch(max2)
				{
					case 1:	resultHan = "고";	break;
					case 2:	resultHan = "노";	break;	
					case 3: resultHan = "도";	break;
					case 4: resultHan = "로";	break;
					case 5:	resultHan = "모";	break;
					case 6:	resultHan = "보";	break;
					case 7: resultHan = "소";	break;
					case 8: resultHan = "오";	break;
					case 9: resultHan = "조";	break;
					case 10: resultHan = "초";	break;
					case 11: resultHan = "코";	break;
					case 12: resultHan = "토";	break;
					case 13: resultHan = "포";	break;
					case 14: resultHan = "호";	break;
				}// inner switch
			break;
		}

		return resultHan;
	}


};
