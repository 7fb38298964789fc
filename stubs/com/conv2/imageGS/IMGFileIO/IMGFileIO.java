// Stand-in for the ImageGS image library's file reader, which can't be had here:
// reads an image with javax.imageio and gives its gray values.
package com.conv2.imageGS.IMGFileIO;

import com.conv2.imageGS.Exception.ImageGSException;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

public class IMGFileIO
{
	private BufferedImage image;

	public void readFileName(String path) throws ImageGSException
	{
		try
		{
			image = ImageIO.read(new File(path));
		}
		catch(IOException e)
		{
			throw new ImageGSException("이미지를 읽을 수 없음: " + path, e);
		}
		if(image == null)
			throw new ImageGSException("이미지를 읽을 수 없음: " + path, null);
	}

	// gray values 0..255 as [rows][columns]
	public short[][] getGrayChannel()
	{
		short[][] gray = new short[image.getHeight()][image.getWidth()];
		for(int i = 0; i < gray.length; i++)
			for(int j = 0; j < gray[0].length; j++)
			{
				int rgb = image.getRGB(j, i);
				gray[i][j] = (short)((((rgb >> 16) & 255) * 299 + ((rgb >> 8) & 255) * 587 + (rgb & 255) * 114) / 1000);
			}
		return gray;
	}
}
