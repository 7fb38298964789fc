// Stand-in for the ImageGS image library's exception, which can't be had here.
package com.conv2.imageGS.Exception;

public class ImageGSException extends Exception
{
	public ImageGSException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
