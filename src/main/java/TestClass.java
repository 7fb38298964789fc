/*
 * Command-line entry point: reads the plate photo named by args[0] from the input directory under
 * the working directory and splits it into seven character images. Slots 0, 1 and 3 to 6 hold
 * digits matched by compareNumber, and slot 2 holds the syllable matched by compareHangul. The
 * assembled plate string is stored with the camera id from args[1] through DB.insertStolenLoc.
 */
import com.conv2.imageGS.Exception.ImageGSException;
import com.conv2.imageGS.IMGFileIO.IMGFileIO;

import java.io.File;
import java.sql.SQLException;

public class TestClass{
	public static void main(String args[]) throws ImageGSException, SQLException {
	try
	{
	
	
	int result[] = new int[7];
	String han = null;
	String numberBoard = null;
	short[][] receivedImage = null;
	short[][][] trimedImage = new short[7][][];
	Trime gs = new Trime();       
	Cut c = new Cut();
	
	String read_frame = args[0];
	
	// Same working-directory step as in Compare: removing readme.txt from the absolute path leaves
	// the directory with its separator.
	File f = new File("readme.txt");  	
	
	String path = f.getAbsolutePath();
	int length = path.length()-10;
			
	path = path.substring(0,length);

	gs.imagedata_directory = path + "input/";
	
	IMGFileIO img = new IMGFileIO();

	String absolute_read_frame = gs.imagedata_directory + read_frame;
	img.readFileName(absolute_read_frame);	
	receivedImage = img.getGrayChannel();
	
	receivedImage = c.greater(receivedImage,160);
	receivedImage = c.cutImage(receivedImage,20,60);
	
	// The dimensions are set on the shared Trime object before any trimming call, and back
	// trimming starts from the last column, width - 1.
	gs.height = receivedImage.length;
	gs.width = receivedImage[0].length;

	gs.backTrimedWidth = gs.width-1;
	
	int i;
	// Repeated calls on the same Trime object fill the slots in call order: two forward trims give
	// slots 0 and 1, then back trims give slots 6 down to 3, each reflected before trimeNumber.
	for(i=0; i<=1; i++)
		{
			trimedImage[i] = gs.trimeFowardImage(receivedImage);
			trimedImage[i] = gs.trimeNumber(trimedImage[i]);
		}
	
	for(i=6; i>2; i--)
		{
			trimedImage[i] = gs.trimeBackImage(receivedImage);
			trimedImage[i] = gs.reflect(trimedImage[i]);
			trimedImage[i] = gs.trimeNumber(trimedImage[i]);
		}
	trimedImage[2] = gs.trimeHangule(receivedImage);

	int j = 0;
	for( i = 0; i < trimedImage[2].length; i++)
		{
			for( j = 0; j < trimedImage[2][0].length; j++)
			{
			}
		}

	Compare t = new Compare();
	for( i = 0 ; i < 7 ; i++)
	{
		// Slot 2 holds the Hangul image and is recognised separately below.
		if(i == 2)
			continue;
		result[i] = t.compareNumber(trimedImage[i]);
	
	}
	
	han = t.compareHangul(trimedImage[2]);

	if(han == null)
		han = "?";

	System.out.println();		
	System.out.print("입력한 번호판은 :");
	// Builds the plate text in slot order; for example, digits 5 and 2, syllable 주, then digits 4,
	// 9, 0 and 5 give 52주4905. Slot 0 starts the string, so the initial null is never
	// concatenated.
	for(i = 0 ; i < 7 ; i++)
	{
		
		if(i != 2)
		{
			System.out.print(result[i]);
			if(i != 0)
			{
				numberBoard = numberBoard + Integer.toString(result[i]);
			}
			else
				numberBoard = Integer.toString(result[i]);
		}
		else
		{
			System.out.print(han);
			numberBoard = numberBoard + han;
		}
	}
	

	System.out.println("입니다.");
	System.out.println(numberBoard);
	DB d = new DB();

	String url = System.getProperty("db.host", "203.0.113.10");
	String dbName = "test";
	String user = "root";
	String pw = System.getProperty("db.password", "YOUR_DB_PASSWORD");
	String cameraID = args[1];
	
	d.connectDB(url,dbName,user,pw);

	d.insertStolenLoc(numberBoard,cameraID);

	d.disconnectDB();
	}
	catch(ImageGSException e)
	{
		e.printStackTrace();
	}
	}
}
