/*
 * Declares the on-disk schema for two tables, vpn_servers and usage_history, and supplies the
 * objects that create and check it. Method e wraps a callback: its method a runs the CREATE
 * statements, and its method b compares each table's expected columns and indices with what f.a
 * reads back from the database. Method d reports the two table names, and getVpnDao lazily builds
 * one VpnDao per database instance. The SQL in a and the descriptions in b must describe the same
 * layout, or b reports a mismatch.
 */
package com.talrenia.vpnlib.repo;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import v.v.j;
import v.v.p;
import v.v.q;
import v.v.z.f;
import v.x.a.b;
import v.x.a.c;

import vpn.core.data.dao.VpnDao;

public final class VpnDatabase_Impl extends VpnDatabase {
  /**
   * Holds the single VpnDao for this instance; volatile so that the unsynchronized read in
   * getVpnDao sees an object fully built by another thread.
   */
  public volatile VpnDao _vpnDao;

  /**
   * Builds the helper this method returns: the schema callback and two fixed hash strings go into
   * p, then the context, name and p go into c.b, and the factory in configuration.a builds the
   * result from c.b.
   */
  @Override
  public c e(v.v.c configuration) {
    final p _openCallback = new p(configuration, new p.a(1) {
      // Every CREATE uses IF NOT EXISTS, so running this again on a file that already holds the
      // tables leaves them intact; the unique index on (ip, vip) rejects a second server row with
      // the same address pair, and INSERT OR REPLACE keeps one row for its fixed id, carrying the
      // same hash string that is passed to p below.
      @Override
      public void a(b _db) {
        ((v.x.a.f.c) _db).f.execSQL("CREATE TABLE IF NOT EXISTS `vpn_servers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country` TEXT NOT NULL, `title` TEXT NOT NULL, `ip` TEXT NOT NULL, `port` INTEGER NOT NULL, `vip` TEXT NOT NULL, `hostname` TEXT NOT NULL, `ping` INTEGER NOT NULL, `upload_bytes` INTEGER NOT NULL, `download_bytes` INTEGER NOT NULL, `usage_count` INTEGER NOT NULL, `user_selected` INTEGER NOT NULL, `create_at` INTEGER NOT NULL, `last_used_at` INTEGER NOT NULL, `last_speedtest_at` INTEGER NOT NULL, `status` INTEGER NOT NULL)");
        ((v.x.a.f.c) _db).f.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_vpn_servers_ip_vip` ON `vpn_servers` (`ip`, `vip`)");
        ((v.x.a.f.c) _db).f.execSQL("CREATE TABLE IF NOT EXISTS `usage_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vpn_server_id` INTEGER NOT NULL, `speed_ms` INTEGER NOT NULL, `upload_bytes` INTEGER NOT NULL, `download_bytes` INTEGER NOT NULL, `max_1s_upload_bytes` INTEGER NOT NULL, `max_1s_download_bytes` INTEGER NOT NULL, `duration_seconds_of_usage` INTEGER NOT NULL, `used_at` INTEGER NOT NULL)");
        ((v.x.a.f.c) _db).f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((v.x.a.f.c) _db).f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b5b0f95c6adaa14556749a0cfba914eb')");
      }

      // Tables are checked in order, and the first mismatch returns q(false, message), so
      // usage_history is checked only once vpn_servers matches; q(true, null) means both tables
      // matched.
      @Override
      public q b(b _db) {
        final HashMap<String, v.v.z.b> _columnsVpnServers = new HashMap<String, v.v.z.b>(16);
        // Only id gets 1 in the fourth argument, matching its PRIMARY KEY in the CREATE statement,
        // while every other column in both tables gets 0.
        _columnsVpnServers.put("id", new v.v.z.b("id", "INTEGER", true, 1, null, 1));
        _columnsVpnServers.put("country", new v.v.z.b("country", "TEXT", true, 0, null, 1));
        _columnsVpnServers.put("title", new v.v.z.b("title", "TEXT", true, 0, null, 1));
        _columnsVpnServers.put("ip", new v.v.z.b("ip", "TEXT", true, 0, null, 1));
        _columnsVpnServers.put("port", new v.v.z.b("port", "INTEGER", true, 0, null, 1));
        _columnsVpnServers.put("vip", new v.v.z.b("vip", "TEXT", true, 0, null, 1));
        _columnsVpnServers.put("hostname", new v.v.z.b("hostname", "TEXT", true, 0, null, 1));
        _columnsVpnServers.put("ping", new v.v.z.b("ping", "INTEGER", true, 0, null, 1));
        _columnsVpnServers.put("upload_bytes", new v.v.z.b("upload_bytes", "INTEGER", true, 0, null, 1));
        _columnsVpnServers.put("download_bytes", new v.v.z.b("download_bytes", "INTEGER", true, 0, null, 1));
        _columnsVpnServers.put("usage_count", new v.v.z.b("usage_count", "INTEGER", true, 0, null, 1));
        _columnsVpnServers.put("user_selected", new v.v.z.b("user_selected", "INTEGER", true, 0, null, 1));
        _columnsVpnServers.put("create_at", new v.v.z.b("create_at", "INTEGER", true, 0, null, 1));
        _columnsVpnServers.put("last_used_at", new v.v.z.b("last_used_at", "INTEGER", true, 0, null, 1));
        _columnsVpnServers.put("last_speedtest_at", new v.v.z.b("last_speedtest_at", "INTEGER", true, 0, null, 1));
        _columnsVpnServers.put("status", new v.v.z.b("status", "INTEGER", true, 0, null, 1));
        final HashSet<v.v.z.c> _foreignKeysVpnServers = new HashSet<v.v.z.c>(0);
        final HashSet<v.v.z.e> _indicesVpnServers = new HashSet<v.v.z.e>(1);
        // Mirrors the unique index created in a, so its name, uniqueness and column order (ip,
        // vip) must match that SQL.
        _indicesVpnServers.add(new v.v.z.e("index_vpn_servers_ip_vip", true, Arrays.asList("ip", "vip")));
        final f _infoVpnServers = new f("vpn_servers", _columnsVpnServers, _foreignKeysVpnServers, _indicesVpnServers);
        final f _existingVpnServers = f.a(_db, "vpn_servers");
        if (!_infoVpnServers.equals(_existingVpnServers)) {
          // The message names the entity class and prints the expected layout before the one
          // found, so the differing part can be compared directly.
          return new q(false, "vpn_servers(com.talrenia.vpnlib.bean.VpnServerEntity).\n"
                  + " Expected:\n" + _infoVpnServers + "\n"
                  + " Found:\n" + _existingVpnServers);
        }
        final HashMap<String, v.v.z.b> _columnsUsageHistory = new HashMap<String, v.v.z.b>(9);
        _columnsUsageHistory.put("id", new v.v.z.b("id", "INTEGER", true, 1, null, 1));
        _columnsUsageHistory.put("vpn_server_id", new v.v.z.b("vpn_server_id", "INTEGER", true, 0, null, 1));
        _columnsUsageHistory.put("speed_ms", new v.v.z.b("speed_ms", "INTEGER", true, 0, null, 1));
        _columnsUsageHistory.put("upload_bytes", new v.v.z.b("upload_bytes", "INTEGER", true, 0, null, 1));
        _columnsUsageHistory.put("download_bytes", new v.v.z.b("download_bytes", "INTEGER", true, 0, null, 1));
        _columnsUsageHistory.put("max_1s_upload_bytes", new v.v.z.b("max_1s_upload_bytes", "INTEGER", true, 0, null, 1));
        _columnsUsageHistory.put("max_1s_download_bytes", new v.v.z.b("max_1s_download_bytes", "INTEGER", true, 0, null, 1));
        _columnsUsageHistory.put("duration_seconds_of_usage", new v.v.z.b("duration_seconds_of_usage", "INTEGER", true, 0, null, 1));
        _columnsUsageHistory.put("used_at", new v.v.z.b("used_at", "INTEGER", true, 0, null, 1));
        final HashSet<v.v.z.c> _foreignKeysUsageHistory = new HashSet<v.v.z.c>(0);
        // usage_history declares no foreign key or index, so vpn_server_id is not tied to
        // vpn_servers.id by the schema, and deleting a server leaves its history rows in place.
        final HashSet<v.v.z.e> _indicesUsageHistory = new HashSet<v.v.z.e>(0);
        final f _infoUsageHistory = new f("usage_history", _columnsUsageHistory, _foreignKeysUsageHistory, _indicesUsageHistory);
        final f _existingUsageHistory = f.a(_db, "usage_history");
        if (!_infoUsageHistory.equals(_existingUsageHistory)) {
          return new q(false, "usage_history(com.talrenia.vpnlib.bean.VpnServerUsageEntity).\n"
                  + " Expected:\n" + _infoUsageHistory + "\n"
                  + " Found:\n" + _existingUsageHistory);
        }
        return new q(true, null);
      }
    }, "b5b0f95c6adaa14556749a0cfba914eb", "c41956e33e2434a752f19976a4068c82");
    // Context and name come from the configuration; a null context is rejected before any helper
    // is built.
    final Context _context = configuration.b;
    final String _name = configuration.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final c.b _sqliteConfig = new c.b(_context, _name, _openCallback);
    // This class never opens the database itself; whatever the factory builds from _sqliteConfig
    // is returned unchanged.
    final c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public j d() {
    // No shadow tables or views exist, so both maps stay empty, and the table names follow the
    // same order as the CREATE statements.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new j(this, _shadowTablesMap, _viewTables, "vpn_servers","usage_history");
  }

  /**
   * Double-checked locking: the fast path skips the lock once _vpnDao is set, and the inner null
   * check stops two threads that both saw null from each building a VpnDao.
   */
  @Override
  public VpnDao getVpnDao() {
    if (_vpnDao != null) {
      return _vpnDao;
    } else {
      synchronized(this) {
        if(_vpnDao == null) {
          _vpnDao = new VpnDao(this);
        }
        return _vpnDao;
      }
    }
  }
}
