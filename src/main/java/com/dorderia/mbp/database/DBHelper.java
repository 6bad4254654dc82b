/*
 * Stores merchant ids, signed-in user rows, membership cards and wish-list entries in a local
 * SQLite database, and creates the four tables when the file is first made. Each query or write
 * method stores a handle in the shared db field and closes it through closeDB before returning, so
 * no handle stays open between calls. Compound methods such as addMerchant,
 * insertCardNoByMerchant, clearMerchant and insertProductToWishList first call other methods of
 * the class, which open and close the handle themselves, and only then open their own handle. Most
 * writes return "00" on success and "99" on failure. Single-value lookups return -1 or null when
 * nothing matches.
 */
package com.dorderia.mbp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {
	private static final String TAG = DBHelper.class.getSimpleName();
	/**
	 * Every method reassigns this handle from getReadableDatabase or getWritableDatabase, and
	 * closeDB closes it. It is only valid between those two steps within one call.
	 */
	private SQLiteDatabase db;

	private static final String DATABASE_NAME = "mbp.db";
	private static final int DATABASE_VERSION = 1;
	public static final String TABLE_NAME = "mbp_user";

	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Joins databaseDir and the file name with no separator, so the directory must end with one:
	 * "dir/" gives "dir/mbp.db", while "dir" gives "dirmbp.db".
	 */
	public static boolean databaseExist(String databaseDir) {
		File dbFile = new File(databaseDir + DATABASE_NAME);
		return dbFile.exists();
	}

	/**
	 * Closes whichever handle the last method stored in db. Calling it before any method has
	 * opened a handle throws a NullPointerException.
	 */
	public void closeDB() {
		db.close();
	}

	/**
	 * Runs once, when the database file is created. The user table is keyed by merchant_id, so
	 * each merchant has at most one user row. The card table is keyed by merchant_id and
	 * card_type, merchant holds only ids, and wishlist is keyed by all three of its columns.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		String create_user_sql = String
				.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY , %s INTEGER, %s INTEGER, %s STRING)",
						"user", "merchant_id", "user_id", "membership_id", "token");
		
		String create_card_sql = String
				.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER , %s INTEGER , %s NVARCHAR(50)  ,%s NVARCHAR(50) , %s NVARCHAR(50), PRIMARY KEY ( %s, %s) )",
						"card", "merchant_id", "membership_id", "card_number", "card_type", "name", "merchant_id",
						"card_type");
		
		String create_merchant_sql = String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY )",
				"merchant", "merchant_id");
		
		String create_wishlist_sql = String
				.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER, %s INTEGER, %s INTEGER, PRIMARY KEY ( %s, %s, %s))",
						"wishlist", "merchant_id", "user_id", "productId", "merchant_id", "user_id", "productId");
		
		db.execSQL(create_user_sql);
		db.execSQL(create_card_sql);
		db.execSQL(create_merchant_sql);
		db.execSQL(create_wishlist_sql);
	}

	/**
	 * Empty, so raising DATABASE_VERSION would leave the existing tables unchanged; any schema
	 * change needs statements here.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Returns every stored merchant id, or an empty list when the table is empty. The cursor and
	 * the handle are closed in finally even if reading fails.
	 */
	public List<Integer> getAddedMerchant() {
		db = getReadableDatabase();
		List<Integer> integerList = new ArrayList<Integer>();
		Cursor cursor = db.query("merchant", new String[] { "merchant_id" }, null, null, null, null, null);
		try {
			while (cursor.moveToNext()) {
				integerList.add(cursor.getInt(0));
			}
		} finally {
			cursor.close();
			closeDB();
		}
		return integerList;
	}

	/**
	 * Returns merchantId itself when a merchant row has that id, otherwise -1; addMerchant relies
	 * on the -1 case.
	 */
	public int checkMerchant(int merchantId) {
		db = getReadableDatabase();
		int MecId = -1;
		Cursor cursor = db.query("merchant", new String[] { "merchant_id" }, "merchant_id=" + merchantId, null, null,
				null, null);
		try {
			if (cursor.moveToFirst()) {
				MecId = cursor.getInt(0);
			}
		}

		finally {
			cursor.close();
			closeDB();
		}
		return MecId;
	}

	/**
	 * Returns "02" when the merchant already exists, "00" when the insert succeeds, and "99" when
	 * insert returns -1. The lookup runs before the writable handle is opened because
	 * checkMerchant closes the shared handle in its finally block.
	 */
	public String addMerchant(int merchantId) {
		int currentMerchant = checkMerchant(merchantId);
		db = getWritableDatabase();

		String errCode = "02";

		if (currentMerchant == -1) {
			long nRow = -1;

			ContentValues addMerchant = new ContentValues();
			addMerchant.put("merchant_id", merchantId);
			// Insert only uses the "NULL" argument when ContentValues is empty, which never
			// happens here.
			nRow = db.insert("merchant", "NULL", addMerchant);
			errCode = (nRow > 0 ? "00" : "99");
		}
		closeDB();

		return errCode;

	}

	/**
	 * Returns card_number, index 1 of the projection, from the first card row matching the
	 * merchant and membership, or null if none matches. Because the key also includes card_type,
	 * several rows can match, and only the first is read.
	 */
	public String getCardNoByMerchantUser(int merchantId, int membershipId) {
		String cardNumber = null;
		db = getReadableDatabase();

		String where = "merchant_id=" + merchantId + " AND membership_id=" + membershipId;
		Cursor cursor = db.query("card", new String[] { "merchant_id", "card_number", "card_type" }, where, null, null,
				null, null);
		try {
			if (cursor.moveToFirst()) {
				cardNumber = cursor.getString(1);
			}
		} finally {
			cursor.close();
			closeDB();
		}
		return cardNumber;
	}

	/**
	 * Same lookup as getCardNoByMerchantUser but reads the name column; returns null when no row
	 * matches.
	 */
	public String getMemberNameByMerchantUser(int merchantId, int membershipId) {
		String memberName = null;
		db = getReadableDatabase();
		String where = "merchant_id=" + merchantId + " AND membership_id=" + membershipId;
		Cursor cursor = db.query("card", new String[] { "merchant_id", "name", "card_type" }, where, null, null, null,
				null);
		try {
			if (cursor.moveToFirst()) {
				memberName = cursor.getString(1);
			}
		} finally {
			cursor.close();
			closeDB();

		}
		return memberName;

	}

	/**
	 * Lists the merchant ids that have a row in user, or an empty list when there are none.
	 */
	public List<Integer> getSignInMerchantId() {
		db = getReadableDatabase();
		List<Integer> MecIdSignList = new ArrayList<Integer>();
		Cursor cursor = db
				.query("user", new String[] { "merchant_id" }, null, null, null, null, null);

		try {
			while (cursor.moveToNext()) {
				MecIdSignList.add(cursor.getInt(0));
			}
		}

		finally {
			cursor.close();
			closeDB();
		}
		return MecIdSignList;

	}

	/**
	 * Returns user_id, read from index 1 of the projection, or -1 when the merchant has no user
	 * row; the primary key on merchant_id allows at most one row.
	 */
	public int getUserIdByMerchant(int merchantId) {
		db = getReadableDatabase();
		int userId = -1;
		Cursor cursor = db.query("user", new String[] { "merchant_id", "user_id" }, "merchant_id=" + merchantId, null,
				"merchant_id", null, null);

		try {
			if (cursor.moveToFirst()) {
				userId = cursor.getInt(1);

			}
		} finally {
			cursor.close();
			closeDB();
		}
		return userId;
	}

	/**
	 * Returns the membership id for the merchant and user pair, or -1 when no user row matches.
	 */
	public int getMembershipIdByMerchant(int merchantId, int userId) {
		db = getReadableDatabase();
		int id = -1;
		String where = "merchant_id=" + merchantId + " AND user_id=" + userId;
		Cursor cursor = db.query("user", new String[] { "membership_id" }, where, null, null, null, null);
		try {
			if (cursor.moveToFirst()) {
				id = cursor.getInt(0);
			}
		} finally {
			cursor.close();
			closeDB();
		}

		return id;
	}

	/**
	 * Returns the stored token for the merchant, or null when it has no user row.
	 */
	public String getTokenByMerchant(int merchantId) {
		db = getReadableDatabase();
		String token = null;

		Cursor cursor = db.query("user", new String[] { "token" }, "merchant_id=" + merchantId, null, null, null, null);

		try {
			if (cursor.moveToFirst()) {
				token = cursor.getString(0);

			}
		} finally {
			cursor.close();
			closeDB();
		}
		return token;
	}

	/**
	 * Updates the card row when a card number is found for the merchant and membership, and
	 * inserts one otherwise. Returns "00" when the insert yields a row id or the update touches a
	 * row, else "99". A stored row whose card_number is null counts as absent, so the insert path
	 * is taken.
	 */
	public String insertCardNoByMerchant(int merchantId, int membershipId, String cardNo, String cardType, String name) {

		long nRow = -1;
		String currentId = getCardNoByMerchantUser(merchantId, membershipId);

		db = getWritableDatabase();
		ContentValues values = new ContentValues();

		if (currentId == null) {

			values.put("merchant_id", merchantId);
			values.put("membership_id", membershipId);
			values.put("card_number", cardNo);
			values.put("card_type", cardType);
			values.put("name", name);
			nRow = db.insert("card", "NULL", values);

		} else {
			values.put("card_number", cardNo);
			values.put("card_type", cardType);
			values.put("name", name);
			// Matches every card row of this merchant and membership, so all of those rows receive
			// the new values.
			String where = "merchant_id=" + merchantId + " AND membership_id=" + membershipId;
			nRow = db.update("card", values, where, null);

		}

		String errCode = nRow > 0 ? "00" : "99";

		closeDB();

		return errCode;

	}

	/**
	 * Inserts a full user row when the merchant has none; otherwise it updates only user_id and
	 * keeps the stored membership_id and token.
	 */
	public String insertUserIdByMerchant(int merchantId, int userId, int membershipId, String token) {
		int currentId = getUserIdByMerchant(merchantId);
		long nRow = -1;
		db = getWritableDatabase();
		ContentValues values = new ContentValues();
		if (currentId == -1) {
			values.put("merchant_id", merchantId);
			values.put("user_id", userId);
			values.put("membership_id", membershipId);
			values.put("token", token);
			nRow = db.insert("user", "NULL", values);

		}

		else {
			values.put("user_id", userId);
			nRow = db.update("user", values, "merchant_id=" + merchantId, null);

		}

		String errCode = nRow > 0 ? "00" : "99";
		closeDB();
		return errCode;

	}

	/**
	 * Deletes the merchant row, then its user row, then the card rows holding the first card
	 * number found. The membership id is read before deleteUserIdByMerchant runs because it lives
	 * in the user row. For a merchant with no user row, userId and membershipId are -1, both later
	 * deletes remove nothing, and the result is "99" even though the merchant row was removed.
	 */
	public String clearMerchant(int merchantId) {
		int modifyColum = -1;

		db = getWritableDatabase();
		String where = "merchant_id=" + merchantId;
		modifyColum = db.delete("merchant", where, null);
		// Closed before the helper calls below, because each of them opens and closes the handle
		// itself.
		closeDB();

		int userId = getUserIdByMerchant(merchantId);
		int membershipId = getMembershipIdByMerchant(merchantId, userId);
		String deleteUserCode = deleteUserIdByMerchant(merchantId, userId);
		String currentCard = getCardNoByMerchantUser(merchantId, membershipId);
		String deleteCardNo = deleteCardNoByMerchantUser(merchantId, membershipId, currentCard);

		// Returns "00" only if all three deletions removed at least one row.
		String errCode = (modifyColum > 0 && deleteUserCode.equals("00") && deleteCardNo.equals("00")) ? "00" : "99";

		return errCode;
	}

	/**
	 * Empties both user and card, but the result depends only on the user deletion, so an already
	 * empty user table gives "99".
	 */
	public String clearAllUser() {

		int modifyColum = -1;

		db = getWritableDatabase();
		modifyColum = db.delete("user", null, null);
		db.delete("card", null, null);

		String errCode = modifyColum > 0 ? "00" : "99";
		closeDB();
		return errCode;

	}

	/**
	 * Returns "99" when the table was already empty, since delete then reports zero rows.
	 */
	public String clearAllMerchant() {

		int modifyColumn = -1;
		db = getWritableDatabase();
		modifyColumn = db.delete("merchant", null, null);
		String errCode = modifyColumn > 0 ? "00" : "99";
		closeDB();
		return errCode;

	}

	/**
	 * Removes the user row for the merchant and user pair; returns "99" when no row matched.
	 */
	public String deleteUserIdByMerchant(int merchantId, int userId) {

		int modifyColum = -1;
		db = getWritableDatabase();
		String where = "merchant_id=" + merchantId + " AND user_id=" + userId;
		modifyColum = db.delete("user", where, null);
		String errCode = modifyColum > 0 ? "00" : "99";
		closeDB();
		return errCode;

	}

	/**
	 * Removes only the merchant row, unlike clearMerchant, which also removes the linked user and
	 * card rows.
	 */
	public String deleteMerchant(int merchantId) {

		int modifyColum = -1;
		String errCode;

		db = getWritableDatabase();
		String where = "merchant_id=" + merchantId;
		modifyColum = db.delete("merchant", where, null);
		errCode = (modifyColum > 0 ? "00" : "99");
		closeDB();
		return errCode;

	}

	public String deleteCardNoByMerchantUser(int merchantId, int membershipId, String cardNo) {

		int modifyColum = -1;
		db = getWritableDatabase();
		// The card number is passed as a bound argument, while the two int ids are written
		// directly into the clause.
		String where = "merchant_id=" + merchantId + " AND membership_id=" + membershipId + " AND card_number=?";
		// a null card number is bound as the text "null", as the quoted form did
		modifyColum = db.delete("card", where, new String[] { String.valueOf(cardNo) });
		String errCode = modifyColum > 0 ? "00" : "99";
		closeDB();
		return errCode;

	}

	/**
	 * Returns null without writing when the product id is already in the wishlist, "00" when the
	 * insert succeeds, and "99" when it fails. The check compares productId alone, so a product
	 * already stored for any merchant or user blocks the insert for all others.
	 */
	public String insertProductToWishList(int merchantId, int userId, int productId) {

		String errCode = null;
		if (!isProductInWishlist(productId)) {
			db = getWritableDatabase();
			ContentValues values = new ContentValues();
			long nRow = -1;
			values.put("merchant_id", merchantId);
			values.put("user_id", userId);
			values.put("productId", productId);

			nRow = db.insert("wishlist", "NULL", values);
			if (nRow > 0) {
				errCode = "00";
			} else {
				errCode = "99";
			}

			closeDB();
		}

		return errCode;

	}

	public boolean isProductInWishlist(int productId) {

		db = getReadableDatabase();
		String where = "productId=" + productId;
		// Selects the constant 1, so any matching row reads as 1. Only productId is compared,
		// across all merchants and users.
		Cursor cursor = db.query("wishlist", new String[] { "1" }, where, null, null, null, null);
		try {
			if (cursor.moveToFirst()) {
				int id = cursor.getInt(0);
				if (id == 1) {
					// Returning inside try still runs the finally block, so the cursor and the
					// handle are closed on this path too.
					return true;
				}
			}
		} finally {
			cursor.close();
			closeDB();
		}
		return false;
	}

	/**
	 * Removes the wishlist row matching all three key columns; returns "99" when no row matched.
	 */
	public String deleteProductInWishlist(int merchantId, int userId, int productId) {

		int modifyColum = -1;
		String errCode;

		db = getWritableDatabase();
		String where = "merchant_id=" + merchantId + " AND user_id=" + userId + " AND productId=" + productId;
		modifyColum = db.delete("wishlist", where, null);

		if (modifyColum > 0) {
			errCode = "00";
		} else {
			errCode = "99";
		}
		closeDB();
		return errCode;

	}
}
