/*
 * Lets libGDX load an Android asset whose data starts after a fixed prefix: read opens mFilePath
 * through the Context's AssetManager and skips mI bytes before returning the stream.
 */
package com.prisanex.sam.tim997.thunder1;

import android.content.Context;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.InputStream;

public class FileReader extends FileHandle{

    private String mFilePath;
    private Context mContext ;
    private int mI;
    public FileReader(String filePath , Context context , int i) {
        super(filePath);
        mFilePath = filePath;
        mContext = context;
        mI = i;
    }
    @Override
    public  InputStream read() {

        InputStream inputStream = null;

        try {

            inputStream = mContext.getAssets().open(mFilePath);
            inputStream.skip(mI);

        }  catch (IOException e) {
            
            e.printStackTrace();

        }
        
        // Null if open failed.
        return inputStream;

    }
}
