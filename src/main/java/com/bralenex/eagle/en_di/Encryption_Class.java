/*
 * Swaps each character of a text for a three-character code from the EagleEN table, and back
 * again. encrypt alternates between code rows 1 and 2 as it walks the text. decrypt cuts the input
 * into three-character groups, and decode maps each group found in either row to its row-0 entry.
 */
package com.bralenex.eagle.en_di;

import java.util.Arrays;

public class Encryption_Class {


public String decrypt(String en)
{

  char[] chars=en.toCharArray();
  // Input length must be a multiple of three, e.g. 9 characters give 3 groups.
  String[]groups= new String[chars.length/3];
  int x=0;
  int j=0;
  for(int i=0;i<chars.length;i=i+3)
  {
   groups[x]="";

   for( j=i;j<i+3;j++)
   {
    groups[x]=groups[x]+chars[j];
   }
   x++;
  }
  return decode(groups);}



  public String  decode(String[]groups )
  {
    EagleEN table = new EagleEN();
    boolean unknown=true;
    String result="";

for(int i=0;i<groups.length;i++)
{
unknown=true;
    for(int z=0  ;z<113 ; z++)
    {
     for(int c=1 ;c<3 ;c++ )
     {
      if (groups[i].equals(table.ID[c][z]))
      {
        result= result+table.ID[0][z];
       unknown=false;
      }
     }

   }
  if(unknown==true){
   // An unmatched group is a character outside the table that encrypt wrote three times, so its
   // first character restores it.
   result= result+groups[i].toCharArray()[0];
  }

}

    return result;
  }

public String encrypt(String text)
{

    String result="";
    char[] chars=text.toCharArray();
    int row =0;

// The start row depends on length parity: "abc" is odd, so its characters use rows 2, 1, 2.
if (chars.length%2==0)
    {

     row = 1;

    }

    else
    {

      row = 2;}

    EagleEN table= new EagleEN();
    boolean unknown=true;
   while(chars.length>0 )  {

       for(int x=0;x<113; x++) {
           if (table.ID[0][x].toCharArray()[0] == chars[0]) {

           result=result+table.ID[row][x];
            unknown=false;
         }
       }
    if(unknown==true)
    {
      try
      {
      // Characters missing from the table are tripled, so every symbol still takes three
      // characters and decrypt's grouping stays aligned.
      result=result+chars[0]+chars[0]+chars[0];}
      catch (Exception e)
      {

          break;
      }
     }

     unknown=true;
     try
     {
     // Drops the handled first character; the loop ends when none remain.
     chars=     Arrays.copyOfRange(chars, 1, chars.length);
     }
     catch (Exception e)
     {break;}


     if(row==2) {
       row=1;}
     else{row=2;}




   }


     return  result;
 }

 private String conv(String text, String prefix)
 {
   return prefix + text.length();
 }

 private String chackForEncryWord(char c)
 {
   return null;
 }

}
