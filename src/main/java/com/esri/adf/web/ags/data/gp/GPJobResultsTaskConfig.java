package com.esri.adf.web.ags.data.gp;

/**
 * Configuration of the job results task.
 * 
 *
 */
public class GPJobResultsTaskConfig {
    String title = strings[0];
    
    String resultsButtonText = strings[1];
    
    public GPJobResultsTaskConfig() {
        
    }
    /**
     * Gets the text of the get results button.
     * 
     * @return String the button text.
     */
    public String getGetResultsButtonText() {
        return resultsButtonText;
    }

    /**
     * Sets the text of the get results button.
     * 
     * @param resultsButtonText the button text.
     */
    public void setGetResultsButtonText(String resultsButtonText) {
        this.resultsButtonText = resultsButtonText;
    }
    
    /**
     * Gets the task title.
     * 
     * @return String the title.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the task title.
     * 
     * @param title the title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    private static String decodeString(char[] chars) {
        for (int n = 0; n < chars.length; n++) {
            int key;
            switch (n % 5) {
                case 0:
                    key = 91;
                    break;
                case 1:
                    key = 9;
                    break;
                case 2:
                    key = 73;
                    break;
                case 3:
                    key = 70;
                    break;
                default:
                    key = 31;
                    break;
            }
            chars[n] = (char) (chars[n] ^ key);
        }
        return new String(chars).intern();
    }
    
    static private String[] strings = new String[] { 
        decodeString("".toCharArray()), 
        decodeString("".toCharArray()) };
}
