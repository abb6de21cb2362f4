/*
 * Plain record for one intruder photo: file path, time text and app name.
 */
package app.gallery;

public class IntruderInfo {
	
    String time,path,appName;
	public IntruderInfo(String path,String time,String appName){
		
	    this.path=path;
	    this.appName=appName;
		this.time=time;
		
		
	}
	

}
