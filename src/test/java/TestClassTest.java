/*
 * End-to-end tests: one runs TestClass.main on plate1.jpg with location 00010001 and expects the
 * plate text printed and one more sighting stored; the other matches a template image with
 * Compare.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.sql.PreparedStatement;

import com.conv2.imageGS.IMGFileIO.IMGFileIO;

import org.junit.Test;

public class TestClassTest
{
	@Test
	public void readsThePlateAndRecordsTheSighting() throws Exception
	{
		String car = "52주4905";
		DB d = DBTest.connect();
		// The car is registered only if absent, so the sighting can be stored and existing data is
		// kept.
		boolean registered = !"0".equals(DBTest.query(d, "select count(*) from stolen_car_info where number = ?", car));
		if(!registered)
			d.insertStolenCarInfo(car, "2026-12-01");
		int before = DBTest.sightings(d, car);
		try
		{
			String printed = DBTest.out(() -> TestClass.main(new String[] {"plate1.jpg", "00010001"}));

			assertTrue(printed.contains("입력한 번호판은 :52주4905입니다."));
			assertEquals(before + 1, DBTest.sightings(d, car));
		}
		finally
		{
			// Removes one sighting, only when the count rose, and removes the car only if this
			// test added it.
			PreparedStatement statement = d.con.prepareStatement("delete from cur_stolen_car_loc where stolen_id = (select idx from stolen_car_info where number = ?) limit 1");
			statement.setString(1, car);
			if(DBTest.sightings(d, car) > before)
				statement.executeUpdate();
			if(!registered)
				d.deleteStolenCarInfo(car);
			d.disconnectDB();
		}
	}

	@Test
	public void hangulOfTheVowelGroupTemplateIsASyllableOfTheGroup() throws Exception
	{
		IMGFileIO img = new IMGFileIO();
		img.readFileName("Han/1_.jpg");
		String han = new Compare().compareHangul(img.getGrayChannel());

		assertNotNull(han);
		assertTrue("가나다라마바사아자차카타파하".contains(han));
	}
}
