/*
 * Holds one section's id and name plus a map from string keys to nested lists of strings. It also
 * lets a picker list the section by its name.
 */
package com.alvivik.road.construction.lib.ui.transport.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

import java.util.List;
import java.util.Map;

public class GisbdBean extends BaseBean implements IPickerViewData {

 private Map<String,List<List<String>>> gisObj;

 private String biaoduanid;

 private String biaoduanname;

 public Map<String, List<List<String>>> getGisObj() {
  return gisObj;
 }

 public void setGisObj(Map<String, List<List<String>>> gisObj) {
  this.gisObj = gisObj;
 }

 public String getBiaoduanid() {
  return biaoduanid;
 }

 public void setBiaoduanid(String biaoduanid) {
  this.biaoduanid = biaoduanid;
 }

 public String getBiaoduanname() {
  return biaoduanname;
 }

 public void setBiaoduanname(String biaoduanname) {
  this.biaoduanname = biaoduanname;
 }

 @Override
 public String getPickerViewText() {
  // The picker uses biaoduanname as the label for each option.
  return biaoduanname;
 }

 @Override
 public String getObjectName() {
  // Returns null, so no object name is given for this bean.
  return null;
 }
}
