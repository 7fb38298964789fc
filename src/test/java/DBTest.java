/*
 * Integration tests of DB against a live database named test, reached as root with host and
 * password from the db.host and db.password system properties. Each test gets a new connection in
 * setUp, works on the single plate CAR, and checks rows through its own prepared queries or the
 * text DB prints; tearDown then removes CAR's sightings and record and disconnects.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DBTest
{
	static final String CAR = "12가3456";

	/**
	 * Unlike Runnable, lets a lambda throw checked exceptions from DB calls.
	 */
	interface Job
	{
		void run() throws Exception;
	}

	DB d;

	static DB connect()
	{
		DB d = new DB();
		d.connectDB(System.getProperty("db.host"), "test", "root", System.getProperty("db.password"));
		return d;
	}

	// what the job prints, read as UTF-8
	static String out(Job job) throws Exception
	{
		PrintStream old = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// UTF-8 so the Hangul messages survive the round trip; autoflush is on.
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try
		{
			job.run();
		}
		finally
		{
			// Restored in finally so a failing job does not leave later output captured.
			System.setOut(old);
		}
		return bytes.toString("UTF-8");
	}

	static String query(DB d, String sql, String arg) throws Exception
	{
		PreparedStatement statement = d.con.prepareStatement(sql);
		statement.setString(1, arg);
		ResultSet rs = statement.executeQuery();
		// First column of the first row as text, or null when no row matches; counts come back as
		// strings such as "0".
		return rs.next() ? rs.getString(1) : null;
	}

	static int sightings(DB d, String carNum) throws Exception
	{
		return Integer.parseInt(query(d, "select count(*) from cur_stolen_car_loc, stolen_car_info where stolen_id = stolen_car_info.idx and number = ?", carNum));
	}

	@Before
	public void setUp()
	{
		d = connect();
	}

	@After
	public void tearDown() throws Exception
	{
		// Sightings are found by joining on CAR's stolen_car_info row, so they must go before that
		// row is deleted.
		PreparedStatement statement = d.con.prepareStatement("delete cur_stolen_car_loc from cur_stolen_car_loc, stolen_car_info where stolen_id = stolen_car_info.idx and number = ?");
		statement.setString(1, CAR);
		statement.executeUpdate();
		statement = d.con.prepareStatement("delete from stolen_car_info where number = ?");
		statement.setString(1, CAR);
		statement.executeUpdate();
		d.disconnectDB();
	}

	@Test
	public void registersANewNumberOnce() throws Exception
	{
		d.insertStolenCarInfo(CAR, "2026-12-01");
		assertEquals("2026-12-01", query(d, "select stolen_date from stolen_car_info where number = ?", CAR));

		// A second insert of the same number must print the expected message and leave one row.
		assertTrue(out(() -> d.insertStolenCarInfo(CAR, "2026-12-02")).contains("존재하는번호"));
		assertEquals("1", query(d, "select count(*) from stolen_car_info where number = ?", CAR));
	}

	@Test
	public void updatesTheStolenDate() throws Exception
	{
		d.insertStolenCarInfo(CAR, "2026-12-01");
		d.updateStolenCarInfo(CAR, "2026-12-05");
		assertEquals("2026-12-05", query(d, "select stolen_date from stolen_car_info where number = ?", CAR));
	}

	@Test
	public void deletesARegisteredNumber() throws Exception
	{
		d.insertStolenCarInfo(CAR, "2026-12-01");
		d.deleteStolenCarInfo(CAR);
		assertEquals("0", query(d, "select count(*) from stolen_car_info where number = ?", CAR));

		assertTrue(out(() -> d.deleteStolenCarInfo(CAR)).contains("삭제 에러"));
	}

	@Test
	public void recordsNoSightingOfAnUnregisteredNumber() throws Exception
	{
		assertTrue(out(() -> d.insertStolenLoc(CAR, "00010001")).contains("미등록도난차량번호"));
		assertEquals(0, sightings(d, CAR));
	}

	@Test
	public void listsCarsAndSightings() throws Exception
	{
		d.insertStolenCarInfo(CAR, "2026-12-01");
		d.insertStolenLoc(CAR, "00010001");

		assertTrue(out(() -> d.select("stolen_car_info")).contains(CAR + "\n"));
		// With a condition, select is expected to print only the stolen date line.
		assertEquals("2026-12-01\n", out(() -> d.select("stolen_car_info", "number = '" + CAR + "'")));
		assertTrue(out(() -> d.selectStolenLoc()).contains(CAR + " 00010001\n"));
	}
}
