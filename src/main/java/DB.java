/*
 * Wraps a MySQL JDBC connection for recording plate sightings. Stolen plates are kept in
 * stolen_car_info and cameras in camera_info, while cur_stolen_car_loc links the two by their idx
 * keys. connectDB must run first because every query uses the con field, and disconnectDB closes
 * it. The ResultSet, SQL text and update count live in shared fields that each method overwrites.
 * Some methods print failures to standard output, and others let SQLException propagate.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

class DB
{

	Connection con;
	ResultSet rs;
	String sql;
	int result;

	/**
	 * Loads the MySQL driver class so DriverManager can find it; a missing driver is only printed,
	 * and the object is still built.
	 */
	public DB()
	{	
		try{
		Class.forName("com.mysql.jdbc.Driver");
		System.out.println("jdbc 드라이버 로딩성공");
		}
		catch(ClassNotFoundException e){
		System.out.println(e.getMessage());
		}

		con = null;
		rs = null;
		result = 0;
	}

	/**
	 * Sample run: connect, link a plate to a camera, list all links, then disconnect. The host and
	 * password come from the db.host and db.password system properties when these are set.
	 */
	public static void main(String arg[]) throws SQLException
	{
		DB DB1 = new DB();
		DB1.connectDB(System.getProperty("db.host", "203.0.113.10"),"test","root",System.getProperty("db.password", "YOUR_DB_PASSWORD"));
		DB1.insertStolenLoc("52주4905","00010001");
		DB1.selectStolenLoc();
		DB1.disconnectDB();

	}

	void connectDB(String url, String dbName, String user, String pw)
	{
		String source;

		try{
			 source = "jdbc:mysql://" + url + "/" + dbName + "?useUnicode=true&characterEncoding=euckr";
			 con = DriverManager.getConnection(source,user,pw);
			 if(con != null)
				System.out.println("mysql 접속 성공");
			 else
				System.out.println("mysql 접속 실패");
			}
		catch(Exception ex)
			{
			ex.printStackTrace();
			}
	}
	
	/**
	 * Prints the second column of every row of the named table; the table name goes straight into
	 * the SQL text.
	 */
	void select(String tbName) throws SQLException
	{
		String sql = "select * from " + tbName;
		Statement statement = con.createStatement();
		rs = statement.executeQuery(sql);
		while(rs.next())
			{
			System.out.println(rs.getString(2));
			}
	}
	
	/**
	 * where is a raw SQL condition without the WHERE keyword; the third column of each matching
	 * row is printed.
	 */
	void select(String tbName, String where) throws SQLException
	{
		String sql = "select * from " + tbName + " where " + where;
		Statement statement = con.createStatement();
		rs = statement.executeQuery(sql);
		while(rs.next())
			{
			System.out.println(rs.getString(3));
			}
	}


	/**
	 * Inserts the plate only when the count query finds no row with that number, so repeated calls
	 * add no duplicates. An exception from the count query itself propagates, while later ones are
	 * caught and printed.
	 */
	void insertStolenCarInfo(String carNum, String stolenDate) throws SQLException
	{
		sql = "select count(*) from stolen_car_info where number = ?";
		PreparedStatement statement = con.prepareStatement(sql);
		statement.setString(1, carNum);
		rs = statement.executeQuery();
		rs.first();
		try{
			if(rs.getInt(1) == 0)
			{
				sql = "insert into stolen_car_info(number, stolen_date) values (?, ?)";
				statement = con.prepareStatement(sql);
				statement.setString(1, carNum);
				statement.setString(2, stolenDate);
				result = statement.executeUpdate();
				
				if(result == 0)
					System.out.println("삽입 에러. sql문을 확인하세요");
				else
					System.out.println("삽입성공");
			}
			else
				System.out.println("존재하는번호");
			}
		catch(SQLException se)
			{
			System.out.println("쿼리 중 exception");
			}
		
	}
	
	void updateStolenCarInfo(String carNum, String stolenDate) throws SQLException
	{
		int idx;

		// Looks up the row's idx by plate number, then updates that row by idx.
		sql = "select idx from stolen_car_info where number=?";
		PreparedStatement statement1 = con.prepareStatement(sql);
		statement1.setString(1, carNum);
		rs = statement1.executeQuery();
		rs.first();
		
		idx = rs.getInt(1);

		sql = "update stolen_car_info set number=?, stolen_date=? where idx = ?";
		PreparedStatement statement = con.prepareStatement(sql);
		statement.setString(1, carNum);
		statement.setString(2, stolenDate);
		statement.setInt(3, idx);
		result = statement.executeUpdate();
		if(result == 0)
			System.out.println("수정 에러");
		else
			System.out.println("수정성공");
	}

	/**
	 * Deletes every row with that number; an update count of 0 means no such plate was stored.
	 */
	void deleteStolenCarInfo(String carNum) throws SQLException
	{
		
		sql = "delete from stolen_car_info where number=?";	
		PreparedStatement statement = con.prepareStatement(sql);
		statement.setString(1, carNum);
		result = statement.executeUpdate();
		if(result == 0)
			System.out.println("삭제 에러. sql문을 확인하세요");
		else
			System.out.println("삭제성공");

	}

	//insert stolen carInformation
	void insertStolenLoc(String carNum, String cameraID) throws SQLException
	{
		// Records a sighting. Only plates already in stolen_car_info are linked: the plate idx and
		// the camera idx are each read and printed, then a row pairing them is inserted into
		// cur_stolen_car_loc.
		ResultSet rs1, rs2;
		PreparedStatement statement1, statement2;

		sql = "select count(*) from stolen_car_info where number = ?";
		PreparedStatement statement = con.prepareStatement(sql);
		statement.setString(1, carNum);
		rs = statement.executeQuery();
		rs.first();
		try{
			if(rs.getInt(1) > 0)
			{
				sql = "select idx from stolen_car_info where number = ?";
				statement1 = con.prepareStatement(sql);
				statement1.setString(1, carNum);
				rs1 = statement1.executeQuery();
				rs1.first();
				System.out.println(rs1.getInt(1));

				
				sql = "select idx from camera_info where id = ?";
				statement2 = con.prepareStatement(sql);
				statement2.setString(1, cameraID);
				rs2 = statement2.executeQuery();
				rs2.first();
				System.out.println(rs2.getInt(1));
				
				// rs1 and rs2 are still open, so their idx values are read again for the insert
				// parameters.
				sql = "insert into cur_stolen_car_loc(stolen_id, camera_id) values (?, ?)";
				statement = con.prepareStatement(sql);
				statement.setInt(1, rs1.getInt(1));
				statement.setInt(2, rs2.getInt(1));
				result = statement.executeUpdate();

				if(result >0)
					System.out.println("삽입 성공");
				else
					System.out.println("삽입 에러");

				
			}
			else
				System.out.println("미등록도난차량번호");
			}
		catch(SQLException se)
			{
			System.out.println("쿼리 중 exception");
			}
		
	}

	/**
	 * Joins the link table with both lookup tables and prints each sighting as plate number and
	 * camera id.
	 */
	void selectStolenLoc()
	{
		sql = "select stolen_car_info.number, camera_info.id from cur_stolen_car_loc, stolen_car_info, camera_info where cur_stolen_car_loc.stolen_id = stolen_car_info.idx and cur_stolen_car_loc.camera_id = camera_info.idx";
		try{
			Statement statement = con.createStatement();
			rs = statement.executeQuery(sql);
			while(rs.next())
				{
				System.out.println(rs.getString(1) + " " + rs.getString(2));
				}
			}
		catch(SQLException se)
			{
			System.out.println("쿼리 중 exception");
			}
	}


	void disconnectDB()
	{
		if(con != null)
		{
			try
				{
					con.close();
					// Nulling con makes a second disconnectDB call do nothing.
					con = null;
					result = 0;
					System.out.println("mysql 접속 해제 성공");
				}
			catch(SQLException ex)
				{
					System.out.println("mysql 접속 해제 실패");
					System.out.println(ex.getSQLState());
					System.out.println(ex.getMessage());
				}
		}
	}
};
